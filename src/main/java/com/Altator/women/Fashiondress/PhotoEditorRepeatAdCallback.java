package com.Altator.women.Fashiondress;

import android.content.Intent;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * c() opens the editor and copies the bitmap, just as the timer's direct path does.
 */
public final class PhotoEditorRepeatAdCallback extends androidx.activity.result.c_2 {
    public final PhotoEditorRepeatAdTimer timer;

    public PhotoEditorRepeatAdCallback(PhotoEditorRepeatAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void c() {
        // Matches the copy made on the direct path.
        AppState.frameBitmap = AppState.stickerBitmap;
        timer.clickListener.getphoto.startActivity(new Intent(timer.clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class));
    }

    @Override
    public void d(j6.b_2 adError) {
    }

    @Override
    public void e() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
