// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class x72 { public static vc2 H() { return null; } public static void L(x72 m, int i) {} public static void M(x72 m, a82 p) {} public xb2 a() { return null; } }
