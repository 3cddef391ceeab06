/*
 * Creates a worker by reflection from its class name, returning null rather than throwing when the
 * class cannot be loaded or built. Errors from either step are logged under TAG, and a returned
 * worker that is already in use is rejected with an IllegalStateException.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import views.ViewInflater;

public abstract class WorkerFactory {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> cls;
        String str2 = str;
        ListenableWorker listenableWorker = null;
        try {
            // asSubclass makes a class that is not a ListenableWorker fail here too, and catching
            // Throwable covers that along with a missing class.
            cls = Class.forName(str2).asSubclass(ListenableWorker.class);
        } catch (Throwable th) {
            Logger.get().error(TAG, ViewInflater.concat("Invalid class: ", str2), th);
            cls = null;
        }
        if (cls != null) {
            try {
                // The worker class must declare a constructor taking exactly Context and
                // WorkerParameters.
                listenableWorker = (ListenableWorker) cls.getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{context, workerParameters});
            } catch (Throwable th2) {
                Logger.get().error(TAG, ViewInflater.concat("Could not instantiate ", str2), th2);
            }
        }
        if (listenableWorker == null || !listenableWorker.isUsed()) {
            return listenableWorker;
        }
        throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", new Object[]{getClass().getName(), str2}));
    }
}
