// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class v12 implements app.sticker2.b_2 { public z12 k; public L l; public Integer n; public static class L { public byte[] m() { return null; } } }
