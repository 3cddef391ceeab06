// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface ya2 { default Object a_8() throws java.security.GeneralSecurityException { return null; } }
