// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class o62 { public Object c; public void a(int i) {} public void b(int i) {} public q62 c() { return null; } }
