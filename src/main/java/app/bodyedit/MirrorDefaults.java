package app.bodyedit;

import app.task.ActivityTask;

public final class MirrorDefaults implements ActivityTask {
    @Override
    public final void apply() {
        int i = MosaicFragment.INITIAL_STATE;
    }
}
