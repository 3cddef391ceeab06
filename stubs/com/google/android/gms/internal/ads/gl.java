// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class gl { public gl(android.content.Context c, android.os.Looper l, nl n, ol o) {} public void q() {} }
