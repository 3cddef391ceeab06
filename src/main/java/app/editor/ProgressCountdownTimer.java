/*
 * A 5-second countdown ticking once a second that advances a progress bar by 5 points per tick,
 * counting ticks in the activity's progressTicks field.
 */
package app.editor;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class ProgressCountdownTimer extends CountDownTimer {
    public final BgChangeActivity activity;
    public final ProgressBar progressBar;

    public ProgressCountdownTimer(BgChangeActivity bgChangeActivity, ProgressBar progressBar) {
        super(5000, 1000);
        this.activity = bgChangeActivity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        BgChangeActivity bgChangeActivity = this.activity;
        bgChangeActivity.progressTicks++;
        ProgressBar progressBar = this.progressBar;
        // Progress is only set while the bar reads 90 or less; the count lives on the activity and
        // is not reset here, so after 3 ticks from zero the bar shows 15.
        if (progressBar.getProgress() <= 90) {
            progressBar.setProgress(bgChangeActivity.progressTicks * 5);
        }
    }

    @Override
    public final void onFinish() {
    }
}
