// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class xb2 { public static ub2 B(byte[] b, int off, int len) { return null; } }
