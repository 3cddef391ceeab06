// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface sq0 { default Object e(Object in) throws dk1, o71 { return null; } }
