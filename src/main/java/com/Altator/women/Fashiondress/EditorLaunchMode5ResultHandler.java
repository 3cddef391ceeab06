package com.Altator.women.Fashiondress;

import android.content.Intent;

import ads.AdError;
import androidx.activity.result.c_2;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class EditorLaunchMode5ResultHandler extends c_2 {
    public final EditorLaunchMode5Timer timer;

    public EditorLaunchMode5ResultHandler(EditorLaunchMode5Timer timer) {
        this.timer = timer;
    }

    // Ad shown: load the next interstitial.
    @Override
    public final void e() {
        timer.clickListener.getphoto.loadInterstitial();
    }

    // Ad failed to show.
    @Override
    public final void d(AdError adError) {
    }

    // Ad dismissed: open the editor.
    @Override
    public final void c() {
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(
                timer.clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
        timer.clickListener.getphoto.startActivity(intent);
    }
}
