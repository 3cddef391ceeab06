package com.Altator.women.Fashiondress;

public class AppEditor_LifecycleAdapter implements androidx.lifecycle.e_2 {

    public final AppEditor receiver;

    public AppEditor_LifecycleAdapter(AppEditor receiver) {
        this.receiver = receiver;
    }

    /**
     * Only non-onAny ON_START events go to onMoveToForeground. When a logger is given, logger.a()
     * must also return true.
     */
    @Override
    public void a(androidx.lifecycle.g_2.b_2 event, boolean onAny, androidx.lifecycle.p_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.g_2.b_2.ON_START && (!hasLogger || logger.a())) {
            this.receiver.onMoveToForeground();
        }
    }
}
