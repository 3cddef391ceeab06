package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.activity.result.c_2;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.internal.ads.gf0;

/**
 * Ad callback for the "openFromEdit" save path. It ends with the same result that
 * InterstitialCountDown gives when no ad is loaded.
 */
public final  class InterstitialCallback extends c_2 {
    public final InterstitialCountDown countDown;

    public InterstitialCallback(InterstitialCountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void c() {
        Bitmap frame = StickerEraseActivity.resultBitmap;
        if (frame != null) {
            gf0.n = frame;
        }
        InterstitialCountDown countDown = this.countDown;
        Intent intent = new Intent(countDown.owner, PhotoEditorActivity.class);
        intent.putExtra("MESSAGE", "done");
        countDown.owner.setResult(-1, intent);
        countDown.owner.finish();
    }

    @Override
    public void d(j6.b_2 adError) {
    }

    @Override
    public void e() {
        StickerEraseActivity stickerEraseActivity = this.countDown.owner;
        Bitmap frame = StickerEraseActivity.resultBitmap;
        stickerEraseActivity.loadInterstitial();
    }
}
