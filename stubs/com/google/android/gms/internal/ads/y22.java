// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class y22 implements app.sticker2.b_2 { public K k; public L l; public static class K { public Object a; } public static class L { public byte[] b() { return null; } } }
