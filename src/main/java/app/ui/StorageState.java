/*
 * Records whether external storage can be read and written. updateStorageState sets both flags
 * from Environment's state: mounted gives both, mounted_ro gives read only, and any other state
 * gives neither. Both flags stay false until it is called.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

public final class StorageState {
    public boolean readable;
    public boolean writable;

    public StorageState(Context context) {
        new ProgressDialog(context);
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    public final void updateStorageState() {
        String state = Environment.getExternalStorageState();

        if(state.equals("mounted")) {
            this.writable = true;
            this.readable = true;
        } else if(state.equals("mounted_ro")) {
            this.writable = false;
            this.readable = true;
        } else {
            this.writable = false;
            this.readable = false;
        }
    }
}
