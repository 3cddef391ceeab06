// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package lifecycle;

public interface Releasable { void release(); }
