// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface s42 { default x52 b(app.sticker2.b_2 k) throws java.security.GeneralSecurityException { return null; } }
