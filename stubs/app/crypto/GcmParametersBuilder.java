// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package app.crypto;

import com.google.android.gms.internal.ads.g22;

public final class GcmParametersBuilder {
    public Object variant;
    public GcmParametersBuilder(int i) {}
    public void setKeySize(int size) {}
    public void useDefaultIvSize() {}
    public void useDefaultTagSize() {}
    public g22 build() { return new g22(); }
}
