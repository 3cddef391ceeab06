// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class x52 { public String a; public xb2 c; public ja2 e; public Integer f; public static x52 a(String url, xb2 v, m92 t, ja2 p, Integer id) { return null; } }
