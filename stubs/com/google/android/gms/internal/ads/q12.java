// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class q12 { public Object e, f; public void a(int i) {} public void b(int i) {} public void c(int i) {} public void d(int i) {} public y02 e() { return null; } }
