// Stand-in for Play Core's common library (com.google.android.play:core-common, not served), which the served
// app-update library loads: only the members it calls.
package com.google.android.play.core.common;

import android.app.Activity;

/** Host activity the update flow names for its confirmation dialog; nothing starts it here. */
public class PlayCoreDialogWrapperActivity extends Activity {
}
