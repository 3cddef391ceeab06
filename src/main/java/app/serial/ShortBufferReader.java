package app.serial;

import java.nio.ByteBuffer;

public class ShortBufferReader {
    public int flags;
    public ByteBuffer buffer;
    public int offset;
    public int limit;

    // Reads the short at offset + i, or 0 when i is not below the limit.
    public final int readShort(int i) {
        return i < limit ? (int) buffer.getShort(offset + i) : 0;
    }

    public ShortBufferReader() {
        // The first reader created also creates the shared ProtoSerializer; later readers reuse
        // that instance.
        if (ProtoSerializer.instance == null) {
            ProtoSerializer.instance = new ProtoSerializer();
        }
    }
}
