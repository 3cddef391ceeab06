package app.ui;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.Altator.women.Fashiondress.CropActivity1;

/**
 * c opens CropActivity1 with the timer's intent, d does nothing, and e reloads interstitialAd.
 */
public final class AdWaitCallback extends c_2  {

    public final AdWaitTimer timer;

    public AdWaitCallback(AdWaitTimer timer){
        this.timer = timer;
    }

    @Override
    public final void c() {


        AppState.photoUri = timer.fragment.resolveImageUri(timer.intent);
        Intent intent = new Intent(timer.fragment.s(), CropActivity1.class);
        timer.fragment.startActivity(intent);

    }

    @Override
    public final void d(j6.b_2 adError) {

    }

    @Override
    public final void e() {

        timer.fragment.loadInterstitialAd();

    }
}
