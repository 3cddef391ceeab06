package app.ui;

import com.Altator.women.Fashiondress.VeevCollageActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad start-up listener of the collage; it only reads the current VeevCollageActivity.instance.
 */
public final class CollageStartCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        VeevCollageActivity activity = VeevCollageActivity.instance;
    }
}
