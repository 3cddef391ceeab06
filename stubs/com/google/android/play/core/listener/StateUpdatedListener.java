// Stand-in for Play Core's common library (com.google.android.play:core-common, not served), which the served
// app-update library loads: only the members it calls.
package com.google.android.play.core.listener;

/** Told each new state of a long-running Play operation. */
public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
