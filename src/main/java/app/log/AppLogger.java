/*
 * Writes debug lines under a single fixed tag through the one shared instance.
 */
package app.log;

import android.util.Log;

/** A small tagged logger: AppLogger.tree.log(format, args). */
public final class AppLogger {
    public static final AppLogger tree = new AppLogger("PhotoEditor");

    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object[] args) {
        // With no args the message is logged unformatted, so a literal % needs no escaping.
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }
}
