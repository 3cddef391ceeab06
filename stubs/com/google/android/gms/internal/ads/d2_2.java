// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface d2_2 { default z1_2[] i(android.net.Uri u, java.util.Map m) { return null; } }
