// Stand-in for the runnable Universal-Image-Loader's engine submits a load through.
package imageloader;

public final class SubmitTask implements Runnable {
    public final LoadDisplayTask task;

    public SubmitTask(LoaderEngine engine, LoadDisplayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
