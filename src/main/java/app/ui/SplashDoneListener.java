package app.ui;

import com.Altator.women.Fashiondress.Splash;

import tasks.ActivityTask;

/**
 * Completion hook for an ActivityTask; it only reads Splash.instance.
 */
public final class SplashDoneListener implements ActivityTask {

    @Override
    public final void onFinished() {
        Splash splash = Splash.instance;
    }
}
