// Stand-in for a Glide internal (decompiled into an app package), only so the merged classes compile.
package app.bytes;

import app.resource.Resource;

public final class BytesResource implements Resource {
    private final byte[] bytes;
    public BytesResource(byte[] bytes) { this.bytes = bytes; }
    @Override public Object get() { return bytes; }
}
