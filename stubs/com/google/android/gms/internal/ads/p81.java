// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class p81 { public B b; public static class B { public Object a(xj1 x, oj1 o, w41 w) throws dk1, o71 { return null; } } }
