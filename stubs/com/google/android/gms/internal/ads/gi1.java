// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface gi1 { default Object g(String alg, java.security.Provider p) throws java.security.NoSuchAlgorithmException { return null; } }
