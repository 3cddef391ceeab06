// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class q92 { public static p92 G() { return null; } public String N() { return null; } public xb2 M() { return null; } public ja2 L() { return null; } }
