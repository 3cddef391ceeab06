// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface a30 { default void a(String s, Throwable t) {} default void f(Throwable t, String s, float f) {} }
