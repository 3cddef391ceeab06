// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class v72 { public static v72 J(xb2 v, kc2 r) throws md2 { return null; } public int G() { return 0; } public m82.KeyMsg L() { return null; } public m82.Params K() { return null; } }
