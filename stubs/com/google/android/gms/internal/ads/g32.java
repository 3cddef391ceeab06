// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class g32 { public static l52 a; public static H b(f32 k) { return null; } public static ja2 c(Object o) { return null; } public static class H { public xb2 a() { return null; } } }
