// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class a82 { public static vc2 H() { return null; } public static void K(a82 m, int i) {} }
