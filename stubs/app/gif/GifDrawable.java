// Stand-in for a Glide internal (decompiled into an app package), only so the merged classes compile.
package app.gif;

import java.nio.ByteBuffer;

public final class GifDrawable {
    public State state;
    public static final class State { public FrameLoader frameLoader; }
    public static final class FrameLoader { public Decoder decoder; }
    public interface Decoder { ByteBuffer getData(); }
}
