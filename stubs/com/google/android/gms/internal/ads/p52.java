// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface p52 { default Object b_4(app.sticker2.b_2 k) throws java.security.GeneralSecurityException { return null; } }
