// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface ql1 { default void k(boolean b, android.content.Context c, um0 l) throws rq0 {} }
