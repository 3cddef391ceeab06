// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface gd2 { default y02 k(y52 s) throws java.security.GeneralSecurityException { return null; } }
