package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

/**
 * Makes a view click act like the back button on the given activity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final SuitBGRemoverActivity activity;

    public BackClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
