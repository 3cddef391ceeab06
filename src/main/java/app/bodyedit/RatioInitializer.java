package app.bodyedit;

import app.task.ActivityTask;

/**
 * Runs as an ActivityTask and keeps no state of its own.
 */
public final class RatioInitializer implements ActivityTask {
    @Override
    public final void run() {
        int i = EditorState.currentValue;
    }
}
