package com.Altator.women.Fashiondress;

public class AppEditor_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {

    public final AppEditor receiver;

    public AppEditor_LifecycleAdapter(AppEditor receiver) {
        this.receiver = receiver;
    }

    /**
     * Only non-onAny ON_START events go to onMoveToForeground. When a logger is given, it
     * must also approve the call.
     */
    @Override
    public void callMethods(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event, boolean onAny, androidx.lifecycle.MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onMoveToForeground", 1))) {
            this.receiver.onMoveToForeground();
        }
    }
}
