/*
 * Builds six fixed tools and binds each row's label and icon by position. A tap looks up the item
 * at the holder's adapter position, casts the listener to VeevCollageActivity, and branches on the
 * mapped action: crop dialog, one-photo picker, vertical or horizontal flip, a 90-degree turn, or
 * back. The flip and turn branches act on collageView.handlingGrid, then call update() and
 * invalidate() so the cell redraws. The turn also uses the shared MatrixUtils.tempMatrix as
 * scratch space.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.MatrixUtils;
import app.shot.ShotTypeMapper;
import grid.GridItem;
import views.ViewInflater;

/**
 * Adapter for the second tool row. Each item carries an action code that the click handler passes
 * through ShotTypeMapper.map, so behaviour depends on that code and not on the item's place in
 * the list.
 */
public final class SecondToolAdapter
        extends RecyclerView.Adapter<SecondToolAdapter.SecondToolViewHolder> {

    /**
     * The click handler casts this to VeevCollageActivity, so any other implementation throws
     * ClassCastException on the first tap.
     */
    public final ToolListener listener;
    public final ArrayList<ToolItem> items = new ArrayList<>();

    /* Callback */

    public interface ToolListener {
    }

    /* Model */

    public final class ToolItem {

        public final String label;
        public final int iconRes;
        /**
         * Passed through ShotTypeMapper.map, and the click handler branches on the result.
         */
        public final int action;

        public ToolItem(String label, int iconRes, int action) {
            this.label = label;
            this.iconRes = iconRes;
            this.action = action;
        }
    }

    /* Constructor */

    public SecondToolAdapter(ToolListener listener) {

        this.listener = listener;

        // List order sets display order only; the branch comes from each item's action code.
        items.add(new ToolItem("Change", R.drawable.ic_replce, 6));
        items.add(new ToolItem("Vertical", R.drawable.ic_flip_vertical, 8));
        items.add(new ToolItem("Horizontal", R.drawable.ic_flip_horizontal, 10));
        items.add(new ToolItem("Rotate", R.drawable.ic_rotate_right, 12));
        items.add(new ToolItem("Crop", R.drawable.ic_crop, 3));
        items.add(new ToolItem("Close", R.drawable.ic_close, 14));
    }

    /* RecyclerView overrides */

    @Override
    public SecondToolViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        return new SecondToolViewHolder(
                ViewInflater.inflate(
                        parent,
                        R.layout.item_collage_second_tool,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(SecondToolViewHolder holder, int position) {

        ToolItem item = items.get(position);

        holder.nameView.setText(item.label);
        holder.iconView.setImageResource(item.iconRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /* ViewHolder */

    public final class SecondToolViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageView iconView;

        public SecondToolViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.image_view_tool_icon);
            nameView = itemView.findViewById(R.id.text_view_tool_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    ToolItem item = items.get(position);

                    VeevCollageActivity activity = (VeevCollageActivity) listener;
                    int ordinal = ShotTypeMapper.map(item.action);

                    if (ordinal == 2) {
                        // Crop the photo of the current grid cell
                        Bitmap bitmap = ((BitmapDrawable) activity.collageView.getQueShotGrid().drawable).getBitmap();
                        // The crop dialog gets the cell's bitmap and reports to the activity. The
                        // cell's drawable must be a BitmapDrawable for the cast above.
                        CropFragment cropFragment = new CropFragment();
                        cropFragment.sourceBitmap = bitmap;
                        cropFragment.cropListener = activity;
                        cropFragment.show(activity.getSupportFragmentManager(), "CropFragment");
                    } else if (ordinal == 5) {
                        // Pick a single replacement photo
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("MAX_COUNT", 1);
                        bundle.putBoolean("PREVIEW_ENABLED", false);
                        bundle.putBoolean("SHOW_CAMERA", false);
                        bundle.putBoolean("MAIN_ACTIVITY", true);
                        intent.setClass(activity, PhotoPickerActivity.class);
                        intent.putExtras(bundle);
                        // The picked photo comes back through the activity's onActivityResult with
                        // request code 233; the bundle also turns off preview and camera.
                        activity.startActivityForResult(intent, 233);
                    } else if (ordinal == 7) {
                        VeevGridView gridView = activity.collageView;
                        GridItem handling = gridView.handlingGrid;
                        // handlingGrid is null when no cell is selected; each transforming branch
                        // then does nothing.
                        if (handling != null) {
                            float centerX = handling.area.centerX();
                            float centerY = handling.area.centerY();
                            // Scaling by (1, -1) about the cell's area center mirrors top and
                            // bottom: a point 10 px below the center moves to 10 px above it.
                            handling.matrix.postScale(1.0F, -1.0F, centerX, centerY);
                            gridView.handlingGrid.update();
                            gridView.invalidate();
                        }
                    } else if (ordinal == 9) {
                        VeevGridView gridView = activity.collageView;
                        GridItem handling = gridView.handlingGrid;
                        if (handling != null) {
                            float centerX = handling.area.centerX();
                            float centerY = handling.area.centerY();
                            // Scaling by (-1, 1) about the area center mirrors left and right.
                            handling.matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            gridView.handlingGrid.update();
                            gridView.invalidate();
                        }
                    } else if (ordinal == 11) {
                        VeevGridView gridView = activity.collageView;
                        GridItem handling = gridView.handlingGrid;
                        if (handling != null) {
                            float centerX = handling.area.centerX();
                            float centerY = handling.area.centerY();
                            Matrix matrix = handling.matrix;
                            matrix.postRotate(90.0F, centerX, centerY);

                            // Scale up so the rotated photo still fills its cell
                            float minScale = MatrixUtils.computeScale(handling);
                            // If the turn left the photo smaller than minScale, it is scaled up
                            // about its own mapped center. For example, scale 0.8 with minScale
                            // 1.0 posts a factor of 1.25. Both factors are read before the post,
                            // so they are equal.
                            if (MatrixUtils.getScaleFactor(matrix) < minScale) {
                                PointF center = new PointF();
                                // Must run before mappedBounds is read, so that the center
                                // reflects the rotation just applied.
                                handling.updateMappedBounds();
                                PointF mappedCenter = handling.center;
                                RectF mappedBounds = handling.mappedBounds;
                                mappedCenter.x = mappedBounds.centerX();
                                mappedCenter.y = mappedBounds.centerY();
                                center.set(mappedCenter);
                                matrix.postScale(minScale / MatrixUtils.getScaleFactor(matrix),
                                        minScale / MatrixUtils.getScaleFactor(matrix), center.x, center.y);
                            }

                            // Both the photo's mapped corners and the cell's corners are turned by
                            // -rotation. That makes both axis-aligned in the photo's frame, so a
                            // bounding-box contains check tells whether the photo still covers the
                            // cell.
                            float rotation = handling.getRotation();
                            Matrix tempMatrix = MatrixUtils.tempMatrix;
                            tempMatrix.reset();
                            tempMatrix.setRotate(-rotation);
                            float[] unrotatedPoints = new float[8];
                            float[] unrotatedAreaCorners = new float[8];
                            float[] srcPoints = handling.srcPoints;
                            float[] mappedPoints = handling.mappedPoints;
                            // Refreshes handling.mappedPoints in place from srcPoints through the
                            // current matrix.
                            matrix.mapPoints(mappedPoints, srcPoints);
                            tempMatrix.mapPoints(unrotatedPoints, mappedPoints);
                            tempMatrix.mapPoints(unrotatedAreaCorners,
                                    MatrixUtils.toCorners(handling.area.getBounds()));

                            // Move the photo back so it covers the whole cell
                            if (!MatrixUtils.toBounds(unrotatedPoints)
                                    .contains(MatrixUtils.toBounds(unrotatedAreaCorners))) {
                                // tempMatrix is shared scratch, so it is reset before each new
                                // use.
                                tempMatrix.reset();
                                tempMatrix.setRotate(-handling.getRotation());
                                matrix.mapPoints(mappedPoints, handling.srcPoints);
                                float[] points = Arrays.copyOf(mappedPoints, mappedPoints.length);
                                float[] areaCorners = MatrixUtils.toCorners(handling.area.getBounds());
                                tempMatrix.mapPoints(points);
                                tempMatrix.mapPoints(areaCorners);
                                RectF itemRect = MatrixUtils.toBounds(points);
                                RectF areaRect = MatrixUtils.toBounds(areaCorners);
                                // Each field is the gap from a cell edge to the photo edge in the
                                // unrotated frame. Left and top count only when positive, right
                                // and bottom only when negative, meaning the photo edge sits
                                // inside the cell. For example, item left 10 against area left 0
                                // gives 10, and item right 110 against area right 100 gives 10,
                                // which is clamped to 0, so the result is {10, 0, 0, 0}.
                                float left = itemRect.left - areaRect.left;
                                float top = itemRect.top - areaRect.top;
                                float right = itemRect.right - areaRect.right;
                                float bottom = itemRect.bottom - areaRect.bottom;
                                float[] offsets = {left <= 0.0F ? 0.0F : left, top <= 0.0F ? 0.0F : top,
                                        right >= 0.0F ? 0.0F : right, bottom >= 0.0F ? 0.0F : bottom};
                                tempMatrix.reset();
                                tempMatrix.setRotate(handling.getRotation());
                                // mapPoints treats the four values as two points, (left, top) and
                                // (right, bottom), and turns them back into screen space. Rotation
                                // is linear, so summing the x and y parts afterwards gives the
                                // rotated total shift. In the example, the photo moves 10 px left
                                // and closes the gap.
                                tempMatrix.mapPoints(offsets);
                                handling.translate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
                            }
                            gridView.handlingGrid.update();
                            gridView.invalidate();
                        }
                    } else if (ordinal == 13) {
                        // Close delegates to the activity's back handling.
                        activity.onBackPressed();
                    }
                }
            });
        }
    }
}
