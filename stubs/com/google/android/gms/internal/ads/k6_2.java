// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class k6_2 implements z1_2 { public k6_2(int i) {} }
