// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class pl_2 { public final Object c = new Object(); public gl a; public pl_2(android.content.Context c) {} }
