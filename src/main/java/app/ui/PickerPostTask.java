package app.ui;

import android.os.Handler;

import com.Altator.women.Fashiondress.ImagePickerActivity1;

// posts a ScrollToTopRunnable for the picker to the given handler
public final class PickerPostTask implements Runnable {
    public final ImagePickerActivity1 picker;
    public final Handler handler;

    public PickerPostTask(ImagePickerActivity1 picker, Handler handler) {
        this.picker = picker;
        this.handler = handler;
    }

    /**
     * Only hands the work over: the runnable itself runs on the handler's looper thread.
     */
    @Override
    public final void run() {
        int maxImages = ImagePickerActivity1.MAX_IMAGES;
        ImagePickerActivity1 picker = this.picker;
        ScrollToTopRunnable p = new ScrollToTopRunnable(picker);
        handler.post(p);
    }
}
