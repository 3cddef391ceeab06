// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class k62 { public Object a, b, c; public <T> T a() { return null; } }
