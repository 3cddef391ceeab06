// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class u12 { public Object a, b, c; public <T> T a() { return null; } }
