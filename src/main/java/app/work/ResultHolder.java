package app.work;

/**
 * Adds no members of its own, so it behaves exactly as its parent.
 */
public final class ResultHolder extends androidx.activity.result.c_2 {
}
