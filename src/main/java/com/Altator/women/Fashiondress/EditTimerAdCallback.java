package com.Altator.women.Fashiondress;

import android.content.Intent;

import androidx.activity.result.c_2;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import j6.b_2;

public final class EditTimerAdCallback extends c_2 {
    public final EditCountDownTimer timer;

    public EditTimerAdCallback(EditCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void e() {
        // Only asks for the next interstitial. The editor is opened elsewhere, not here.
        timer.clickListener.activity.loadInterstitial();
    }

    @Override
    public final void d(b_2 adError) {
    }

    @Override
    public final void c() {
        // Same handoff as the no-ad branch of EditCountDownTimer.onFinish: frameBitmap takes
        // stickerBitmap, then the editor starts.
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(timer.clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.clickListener.activity.startActivity(intent);
    }
}
