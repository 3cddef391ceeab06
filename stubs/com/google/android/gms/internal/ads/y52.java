// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class y52 { public q92 b; public static y52 a(q92 t) { return null; } }
