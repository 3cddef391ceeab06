package app.ui;

import com.Altator.women.Fashiondress.VeevCollageActivity;

import app.task.ActivityTask;

/**
 * Task whose run only reads the current VeevCollageActivity.instance.
 */
public final class CollageStartCallback implements ActivityTask {
    @Override
    public final void run() {
        VeevCollageActivity activity = VeevCollageActivity.instance;
    }
}
