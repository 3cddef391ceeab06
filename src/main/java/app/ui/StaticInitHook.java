package app.ui;

import com.Altator.women.Fashiondress.CropFragment;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Its only effect is forcing static initialisation of CropFragment.
 */
public final class StaticInitHook implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // only reads a static field of CropFragment, which makes sure the class is initialised
        int noAction = CropFragment.NO_ACTION;
    }
}
