/*
 * Keeps four untyped fields whose meaning depends on which constructor built the object, and casts
 * them at each use. The no-argument constructor makes a serial task runner used by enqueue. The
 * four-argument one stores the objects that e forwards to runner.b.a. The three-argument one
 * stores the AdKind, a10 and oj1 that k uses to show an ad. Calling a method on an object built by
 * a different constructor fails with ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.dk1;
import com.google.android.gms.internal.ads.fp1;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.o71;
import com.google.android.gms.internal.ads.oj1;
import com.google.android.gms.internal.ads.p81;
import com.google.android.gms.internal.ads.ql1;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.rq0;
import com.google.android.gms.internal.ads.sq0;
import com.google.android.gms.internal.ads.um0;
import com.google.android.gms.internal.ads.w41;
import com.google.android.gms.internal.ads.xj1;
import com.google.android.gms.internal.ads.zm0;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import adsclient.AdsConfig;
import adtype.AdKind;
import wrapper.ObjectHolder;

public final class AdShowManager implements sq0, ql1 {

    public Object taskQueue;

    public Object currentTask;

    public final Object blockingQueue;

    public Object executor;

    public AdShowManager() {
        taskQueue = new ArrayDeque<>();
        currentTask = null;
        blockingQueue = new LinkedBlockingQueue<>();
        // One core thread and one maximum thread, with the unbounded LinkedBlockingQueue holding
        // any extra work, so submitted tasks run strictly one after another.
        executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) this.blockingQueue);
    }

    public AdShowManager(p81 runner, xj1 request, oj1 config, w41 session) {
        blockingQueue = runner;
        executor = request;
        taskQueue = config;
        currentTask = session;
    }

    public AdShowManager(oj1 blockingQueue, a10 executor, AdKind taskQueue) {
        currentTask = null;
        this.blockingQueue = blockingQueue;
        this.executor = executor;
        this.taskQueue = taskQueue;
    }

    // Runs queued tasks one at a time on the single-thread executor
    public final void enqueue(fp1 task) {
        task.a = this;
        ((ArrayDeque) this.taskQueue).add(task);
        // A task starts only when none is current; otherwise it waits in the deque. This class
        // never sets currentTask back to null, so later tasks start only after that public field
        // is cleared by other code.
        if ((fp1) this.currentTask == null) {
            AsyncTask next = (fp1) ((ArrayDeque) this.taskQueue).poll();
            this.currentTask = next;
            if (next != null) {
                next.executeOnExecutor((ThreadPoolExecutor) this.executor);
            }
        }
    }

    @Override
    public final Object e(Object input) throws dk1, o71 {
        p81 runner = (p81) this.blockingQueue;
        xj1 request = (xj1) this.executor;
        oj1 config = (oj1) this.taskQueue;
        w41 session = (w41) this.currentTask;
        // The input argument is not used; the result comes entirely from the four stored objects.
        return runner.b.a(request, config, session);
    }

    @Override
    public final void k(boolean enabled, Context context, um0 listener) throws rq0 {
        boolean shown;
        try {
            AdKind kind = (AdKind) this.taskQueue;
            // Ordinals 1, 2 and 5 call T, o1 and q4 on the stored a10, each given the context
            // wrapped in an ObjectHolder; every other kind counts as not shown and ends in the
            // "Adapter failed to show." rq0.
            int ordinal = kind.ordinal();
            switch(ordinal) {
                case 1:
                    shown = ((a10) this.executor).T(new ObjectHolder<>(context));
                    break;
                case 2:
                    shown = ((a10) this.executor).o1(new ObjectHolder<>(context));
                    break;
                case 5:
                    shown = ((a10) this.executor).q4(new ObjectHolder<>(context));
                    break;
                default:
                    shown = false;
            }
        } catch (Throwable e) {
            // Any throwable from the show call is wrapped, so callers only ever see rq0.
            throw new rq0(e);
        }

        if (!shown) {
            throw new rq0("Adapter failed to show.");
        }

        // After a successful show, a() on the zm0 runs only when the field is set, the m1 flag is
        // false and the oj1's Y equals 2. The three-argument constructor leaves this field null.
        if ((zm0) this.currentTask != null) {
            gp flag = qp.m1;
            if (!(Boolean) AdsConfig.INSTANCE.flags.get(flag) && ((oj1) this.blockingQueue).Y == 2) {
                ((zm0) this.currentTask).a();
            }
        }
    }
}
