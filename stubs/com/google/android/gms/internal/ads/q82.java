// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class q82 { public static vc2 H() { return null; } public static void K(q82 m, int i) {} }
