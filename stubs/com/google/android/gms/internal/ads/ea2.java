// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class ea2 { public static ea2 J(xb2 v, kc2 r) throws md2 { return null; } public Object K() { return null; } }
