package com.Altator.women.Fashiondress;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

import brush.BrushDrawingView;
import gl.GLSurface;
import listeners.BrushViewChangeListener;

/**
 * Registers itself as the brush-change listener of the holder's drawing view. The added-views list
 * and redo stack both start empty.
 */
public final class BrushViewHandler implements BrushViewChangeListener {
    public final GLSurface glSurfaceView;
    public final ArrayList addedViews;
    public final ArrayList redoStack;

    public BrushViewHandler (BrushViewHolder holder) {
        this.glSurfaceView = holder.glSurfaceView;
        LayoutInflater systemService = (LayoutInflater)holder.context.getSystemService("layout_inflater");
        holder.drawingView.setBrushViewChangeListener(this);
        this.addedViews = new ArrayList();
        this.redoStack = new ArrayList();
        new ArrayList();
    }

    /**
     * Bundles the context with the drawing view and GL surface taken from a VeevView when the
     * holder is built.
     */
    public final static class BrushViewHolder {
        public final Context context;
        public final BrushDrawingView drawingView;
        public final GLSurface glSurfaceView;
        public BrushViewHolder(Context context, VeevView view) {
            this.context = context;
            this.drawingView = view.getBrushDrawingView();
            this.glSurfaceView = view.getGLSurfaceView();
        }
    }
}
