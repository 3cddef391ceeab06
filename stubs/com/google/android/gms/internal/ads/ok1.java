// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class ok1 { public static Object d(int c, Object a, Object b) { return null; } }
