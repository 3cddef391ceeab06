package app.render;

/**
 * The drawing context a worker thread binds before it renders effect previews. CGE's stand-in
 * filters on the CPU, so binding only marks the context as in use by the calling thread.
 */
public final class OffscreenContext {
    private static final OffscreenContext INSTANCE = new OffscreenContext();
    private Thread owner;

    private OffscreenContext() {
    }

    public static OffscreenContext obtain() {
        return INSTANCE;
    }

    public synchronized void bind() {
        while (owner != null && owner != Thread.currentThread()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        owner = Thread.currentThread();
    }

    public synchronized void release() {
        if (owner == Thread.currentThread()) {
            owner = null;
            notifyAll();
        }
    }
}
