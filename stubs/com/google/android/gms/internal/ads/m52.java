// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface m52 { default y52 d(i12 p) throws java.security.GeneralSecurityException { return null; } }
