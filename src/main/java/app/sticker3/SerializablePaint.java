/*
 * A `Paint` subclass marked `Serializable` whose two constructors both turn anti-aliasing on,
 * including when copying another instance.
 */
package app.sticker3;

import android.graphics.Paint;

import java.io.Serializable;

public final class SerializablePaint extends Paint implements Serializable {

    public SerializablePaint() {
        this.setAntiAlias(true);
    }

    public SerializablePaint(SerializablePaint src) {
        super(src);
        this.setAntiAlias(true);
    }
}
