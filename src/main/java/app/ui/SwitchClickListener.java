/*
 * Shared click listener whose action code picks what a tap does on the given target. Code 0
 * selects an adjust option and moves the seek bar to that option's value. Code 1 switches a
 * collage background panel to the blur list built from the grid cells' drawables, and any other
 * code starts the photo editor's save task. target must be of the type that the chosen action
 * casts to.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.Adjust;
import com.Altator.women.Fashiondress.AdjustAdapter;
import com.Altator.women.Fashiondress.BackgroundAdapter2;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.ArrayList;

import grid.GridItem;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AdjustAdapter.AdjustViewHolder holder = (AdjustAdapter.AdjustViewHolder) target;
                int position = holder.getAdapterPosition();
                // A holder not bound to a position reports NO_POSITION, and the tap is then
                // ignored.
                if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    return;
                }
                AdjustAdapter view = holder.adapter;
                view.selectedPosition = position;
                AdjustAdapter.AdjustItem item = view.adjustItems.get(position);
                Adjust adjust = (Adjust) view.listener;
                // Maps the value's range onto -50..50 using a step of half the range over 50, e.g.
                // min -100 and max 100 give step 2, so current 0 yields 100 / 2 - 50 = 0 and
                // current 100 yields 50.
                adjust.seekBar.setCurrentDegrees((int) ((item.currentValue - item.minValue) / ((item.maxValue - (item.minValue + item.maxValue) / 2f) / 50f)) - 50);
                // Rebinds all rows so the highlight follows the new selectedPosition.
                view.notifyDataSetChanged();
                return;
            case 1:
                VeevCollageActivity activity = (VeevCollageActivity) target;
                VeevCollageActivity veevCollageActivity = VeevCollageActivity.instance;
                activity.getClass();
                ArrayList arrayList = new ArrayList();
                for (GridItem gridItem : activity.collageView.getQueShotGrids()) {
                    arrayList.add(gridItem.drawable);
                }
                activity.getApplicationContext();
                BackgroundAdapter2 backgroundAdapter2 = new BackgroundAdapter2(activity, arrayList);
                // -1 leaves no background highlighted when the blur list first appears.
                backgroundAdapter2.selectedPosition = -1;
                activity.blurRecycler.setAdapter(backgroundAdapter2);
                // Only the blur list and its indicator are shown; the color and gradient lists and
                // their indicators are hidden, and all three labels get the same text color.
                activity.colorRecycler.setVisibility(View.GONE);
                activity.gradientRecycler.setVisibility(View.GONE);
                activity.blurRecycler.setVisibility(View.VISIBLE);
                activity.colorLabel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.text_color));
                activity.gradientLabel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.text_color));
                activity.blurLabel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.text_color));
                activity.colorIndicator.setVisibility(View.INVISIBLE);
                activity.gradientIndicator.setVisibility(View.INVISIBLE);
                activity.blurIndicator.setVisibility(View.VISIBLE);
                return;
            default:
                PhotoEditorActivity activity2 = (PhotoEditorActivity) target;
                int i2 = PhotoEditorActivity.DEFAULT_MODE;
                // SaveTask is an inner class, so it is created on this activity instance and run
                // with no arguments.
                activity2.new SaveTask().execute(new Void[0]);
                return;
        }
    }
}
