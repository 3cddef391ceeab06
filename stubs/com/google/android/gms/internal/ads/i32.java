// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class i32 { public static <T> T b(Object variant, Object key, Integer id) { return null; } }
