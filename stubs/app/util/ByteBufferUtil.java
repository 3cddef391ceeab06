// Stand-in for a Glide internal (decompiled into an app package), only so the merged classes compile.
package app.util;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtil {
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();
    public static final class SafeArray {
        public final byte[] data; public final int offset; public final int limit;
        public SafeArray(byte[] data, int offset, int limit) { this.data = data; this.offset = offset; this.limit = limit; }
    }
}
