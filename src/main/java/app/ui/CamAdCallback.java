package app.ui;

import com.Altator.women.Fashiondress.CamActivity;
import com.google.android.cameraview.CameraView;

/**
 * Both overrides only read CamActivity.cameraView and the stored activity; neither keeps the
 * received object or error.
 */
public final class CamAdCallback extends v6.b_2 {
    @Override
    public final void l(Object obj) {
        v6.a_2 interstitialAd = (v6.a_2) obj;
        CameraView cameraView = CamActivity.cameraView;
        activity.getClass();
    }

    public final CamActivity activity;

    public CamAdCallback(CamActivity camActivity) {
        this.activity = camActivity;
    }

    @Override
    public final void j(j6.j_2 loadAdError) {
        CameraView cameraView = CamActivity.cameraView;
        activity.getClass();
    }
}
