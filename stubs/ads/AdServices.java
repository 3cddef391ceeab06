// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package ads;

import android.os.Looper;

public final class AdServices {
    public static AdServices instance = new AdServices();
    public final LooperProvider looperProvider = new LooperProvider();
    public static final class LooperProvider { public Looper getLooper() { return Looper.getMainLooper(); } }
}
