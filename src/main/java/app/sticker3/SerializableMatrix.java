/*
 * A `Matrix` subclass marked `Serializable`, with a default constructor and a copy constructor.
 */
package app.sticker3;

import android.graphics.Matrix;

import java.io.Serializable;

public final class SerializableMatrix extends Matrix implements Serializable {

    public SerializableMatrix() {
        super();
    }

    public SerializableMatrix(Matrix src) {
        super(src);
    }
}
