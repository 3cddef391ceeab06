// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class e82 { public static e82 I(xb2 v, kc2 r) throws md2 { return null; } public J J() { return null; } public K K() { return null; } public static class I1 { public int G() { return 0; } } public static class J { public int G() { return 0; } public I1 K() { return null; } } public static class K { public int H() { return 0; } public int G() { return 0; } public M M() { return null; } } public static class M { public int G() { return 0; } public Object H() { return null; } } }
