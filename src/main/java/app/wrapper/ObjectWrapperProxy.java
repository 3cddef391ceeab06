/*
 * The ObjectWrapper that Stub.asInterface returns when the binder has no local ObjectWrapper; it
 * passes the binder and descriptor to its superclass.
 */
package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ObjectWrapperProxy extends zza implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
