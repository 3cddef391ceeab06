package recovery;

import android.app.Activity;
import android.util.Log;

/**
 * Default uncaught-exception handler set by the wing screen: logs the crash, closes the screen and
 * then hands the exception to the handler that was installed before it.
 */
public final class WingCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public WingCrashHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("WingCrashHandler", "Uncaught exception on " + thread.getName(), error);
        activity.finish();
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
