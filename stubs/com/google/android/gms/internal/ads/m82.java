// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class m82 { public static vc2 H() { return null; } public static m82 J(xb2 v, kc2 r) throws md2 { return null; } public static void N(m82 m, q82 p) {} public static void O(m82 m, ub2 v) {} public int G() { return 0; } public KeyMsg L() { return null; } public Params K() { return null; } public xb2 a() { return null; } public static class KeyMsg { public int l() { return 0; } public byte[] f() { return null; } } public static class Params { public int G() { return 0; } } }
