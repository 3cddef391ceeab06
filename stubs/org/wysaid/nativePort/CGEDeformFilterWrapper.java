// Stand-in for CGE (org.wysaid, android-gpuimage-plus; not served here): only the members the app
// calls. The mesh deform runs in CGE's native GL code; here the deform calls change nothing, so the
// image stays undeformed. The native address is non-zero, as for a successful create.
package org.wysaid.nativePort;

/** A mesh-deform filter for the GL image view. */
public class CGEDeformFilterWrapper {
    private long nativeAddress = 1L;

    private CGEDeformFilterWrapper() {
    }

    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper();
    }

    public long getNativeAddress() {
        return nativeAddress;
    }

    public void release(boolean deleteFilter) {
        nativeAddress = 0L;
    }

    public void forwardDeform(float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
    }

    public void bloatDeform(float x, float y, float w, float h, float radius, float intensity) {
    }

    public void wrinkleDeform(float x, float y, float w, float h, float radius, float intensity) {
    }

    public void restore() {
    }

    public void setUndoSteps(int steps) {
    }
}
