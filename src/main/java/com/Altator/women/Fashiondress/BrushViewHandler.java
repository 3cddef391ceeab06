package com.Altator.women.Fashiondress;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

import app.brush.BrushCallback;
import app.brush.BrushDrawer;
import app.gl.FilterGLView;
import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

/**
 * Registers itself as the brush-change listener of the holder's drawing view. The added-views list
 * and redo stack both start empty.
 */
public final class BrushViewHandler implements BrushCallback {
    public final FilterGLView glSurfaceView;
    public final ArrayList addedViews;
    public final ArrayList redoStack;

    public BrushViewHandler (BrushViewHolder holder) {
        this.glSurfaceView = holder.glSurfaceView;
        LayoutInflater systemService = (LayoutInflater)holder.context.getSystemService("layout_inflater");
        holder.drawingView.callback = this;
        this.addedViews = new ArrayList();
        this.redoStack = new ArrayList();
        new ArrayList();
    }

    /** A stroke was finished on drawer: it counts as an added view, and one redo entry is used up. */
    @Override
    public void onViewAdded(BrushDrawer drawer) {
        if (!redoStack.isEmpty()) {
            redoStack.remove(redoStack.size() - 1);
        }
        addedViews.add(drawer);
    }

    /**
     * Bundles the context with the drawing view and GL surface taken from a PhotoEditorView when the
     * holder is built.
     */
    public final static class BrushViewHolder {
        public final Context context;
        public final BrushDrawer drawingView;
        public final FilterGLView glSurfaceView;
        public BrushViewHolder(Context context, PhotoEditorView view) {
            this.context = context;
            this.drawingView = view.getBrushDrawingView();
            this.glSurfaceView = view.getGLSurfaceView();
        }
    }
}
