// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface r1_2 { default java.lang.reflect.Constructor a() throws ClassNotFoundException, NoSuchMethodException { return null; } }
