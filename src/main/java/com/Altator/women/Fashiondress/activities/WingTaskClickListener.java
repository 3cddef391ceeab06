package com.Altator.women.Fashiondress.activities;

import android.view.View;

public final class WingTaskClickListener implements View.OnClickListener {
    public final WingActivity activity;

    public WingTaskClickListener(WingActivity wingActivity) {
        this.activity = wingActivity;
    }

    /**
     * Every tap starts a new SaveWingsTask with no arguments.
     */
    public void onClick(View view) {
        this.activity.new SaveWingsTask().execute(new String[0]);
    }
}
