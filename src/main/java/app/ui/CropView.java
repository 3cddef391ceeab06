package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

/** The name the sticker picker's crop dialog gives the free-hand lasso view {@link CropPathView}. */
public class CropView extends CropPathView {

    public CropView(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
