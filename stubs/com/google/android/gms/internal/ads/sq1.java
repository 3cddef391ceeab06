// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class sq1 { public Object d; public void b(int i) {} public void c(int i) {} public void d() {} public z12 g() { return null; } }
