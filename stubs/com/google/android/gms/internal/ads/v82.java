// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class v82 { public static vc2 I() { return null; } public static void L(v82 m, int i) {} public xb2 a() { return null; } }
