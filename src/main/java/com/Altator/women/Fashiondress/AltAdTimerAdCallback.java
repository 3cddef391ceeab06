package com.Altator.women.Fashiondress;

import android.content.Intent;

import androidx.activity.result.c_2;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import j6.b_2;

public final class AltAdTimerAdCallback extends c_2 {

    public final EditorLaunchMode15Timer timer;

    public AltAdTimerAdCallback(EditorLaunchMode15Timer timer) {
        this.timer = timer;
    }

    @Override
    public final void e() {
        // Only asks for the next interstitial. The editor is opened elsewhere, not here.
        timer.listener.activity.loadInterstitial();
    }

    @Override
    public final void d(b_2 adError) {
    }

    @Override
    public final void c() {
        // Same editor handoff as the other timer callbacks: frameBitmap takes stickerBitmap, then
        // the editor starts.
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(timer.listener.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.listener.activity.startActivity(intent);
    }
}
