// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface i50 { void f(); void j(); }
