/*
 * Keeps the collage canvas view for a TouchState listener. This class declares no callbacks of its
 * own.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import bitmap.effects.TouchState;

public final class ShapeChangeListener implements TouchState.Listener {

    public final CreateCollageActivity.CollageCanvasView collageView;

    public ShapeChangeListener(CreateCollageActivity.CollageCanvasView collageCanvasView) {
        this.collageView = collageCanvasView;
    }

}
