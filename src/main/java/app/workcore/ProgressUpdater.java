package app.workcore;

/**
 * What reports a worker's progress; its implementations hold where the progress goes.
 */
public interface ProgressUpdater {
}
