// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class h92 { public static h92 L(xb2 v, kc2 r) throws md2 { return null; } public int H() { return 0; } public int G() { return 0; } public M M() { return null; } public static class M { public int G() { return 0; } public d92 H() { return null; } } }
