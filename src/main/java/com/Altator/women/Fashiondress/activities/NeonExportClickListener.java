package com.Altator.women.Fashiondress.activities;

import android.view.View;

public final class NeonExportClickListener implements View.OnClickListener {

    public final NeonActivity activity;

    public NeonExportClickListener(NeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // SaveRenderTask is an inner class, so it is created through the activity instance.
        activity.new SaveRenderTask().execute();

    }
}
