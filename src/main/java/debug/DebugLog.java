/*
 * Joins a text and an int into one string, e.g. ("n=", 3) gives "n=3".
 */
package debug;

/**
 * Builds log lines.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
