// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package crypto;

public final class SecretBytes { public static SecretBytes fromBytes(byte[] b) { return new SecretBytes(); } }
