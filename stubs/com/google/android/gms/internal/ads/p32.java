// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class p32 { public static l52 a; public static Object a(ja2 p) { return null; } public static ja2 b(Object o) { return null; } }
