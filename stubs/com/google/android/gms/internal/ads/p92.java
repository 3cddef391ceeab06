// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class p92 extends vc2 { public void p(String s) {} public void q(xb2 v) {} public void o(ja2 p) {} }
