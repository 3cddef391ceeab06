/*
 * Shows or hides the background view on each click, after setPanelsVisibility(GONE) closes the
 * panels. A VISIBLE background becomes GONE and gets the visi icon; a GONE or INVISIBLE one
 * becomes VISIBLE and gets the hide icon.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class SuitBGRemoverVisibilityClickListener implements View.OnClickListener {

    private final SuitBGRemoverActivity activity;

    public SuitBGRemoverVisibilityClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
          int backgroundVisible = activity.backgroundView.getVisibility();
					activity.setPanelsVisibility(View.GONE);
					if (backgroundVisible == View.VISIBLE) {
						activity.backgroundView.setVisibility(View.GONE);
						activity.visibilityIcon.setImageResource(R.drawable.visi);
					} else {
						backgroundVisible = View.VISIBLE;
						activity.backgroundView.setVisibility(backgroundVisible);
						activity.visibilityIcon.setImageResource(R.drawable.hide);
					}
    }
}
