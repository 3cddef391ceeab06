// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package app.keys;

public final class KeyBytes { public static KeyBytes copyFrom(byte[] b) { return new KeyBytes(); } }
