package app.ui;

import com.Altator.women.Fashiondress.CropFragment;

import task.ActivityTask;

/**
 * Its only effect is forcing static initialisation of CropFragment.
 */
public final class StaticInitHook implements ActivityTask {

    @Override
    public final void init() {
        // only reads a static field of CropFragment, which makes sure the class is initialised
        int noAction = CropFragment.NO_ACTION;
    }
}
