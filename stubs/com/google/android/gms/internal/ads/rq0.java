// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public class rq0 extends Exception { public rq0(String m) { super(m); } public rq0(Throwable t) { super(t); } }
