package app.wrapper;

import android.os.IBinder;

import binder.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        // Same descriptor as the Stub, so both ends agree on the interface.
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
