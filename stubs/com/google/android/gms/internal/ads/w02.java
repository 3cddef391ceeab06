// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public final class w02 { public static W a(Object o) { return null; } public static class W { public j02 d() { return null; } } }
