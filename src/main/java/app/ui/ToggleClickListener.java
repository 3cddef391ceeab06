/*
 * Flips the background remover's toggleActive flag and its button's look. Turning it on keeps the
 * toggle panel visible at full opacity. Turning it off dims the button to 0.55 and shows the
 * repair panel instead.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class ToggleClickListener implements View.OnClickListener {

    public final SuitBGRemoverActivity activity;

    public ToggleClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SuitBGRemoverActivity act = this.activity;
        // The toggle panel is shown first in both cases; the off branch then hides it again.
        act.repairLayout.setVisibility(View.INVISIBLE);
        act.resetLayout.setVisibility(View.INVISIBLE);
        act.toggleLayout.setVisibility(View.VISIBLE);
        act.optionsLayout.setVisibility(View.INVISIBLE);

        if (act.toggleActive) {
            act.toggleActive = false;
            act.toggleButton.setAlpha(0.55F);
            act.toggleLayout.setVisibility(View.INVISIBLE);
            act.repairLayout.setVisibility(View.VISIBLE);
        } else {
            act.toggleActive = true;
            act.toggleButton.setAlpha(1.0F);
        }
    }
}
