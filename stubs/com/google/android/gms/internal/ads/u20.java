// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class u20 { public Object l, m; public u20(int i) {} public void c(int i) {} public void d(int i) {} public <T> T g() { return null; } }
