// Stand-in for Play Core's common library (com.google.android.play:core-common, not served), which the served
// app-update library loads: only the members it calls.
package com.google.android.play.core.common;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/** Starts an IntentSender for a result on behalf of the update flow. */
public interface IntentSenderForResultStarter {
    void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;
}
