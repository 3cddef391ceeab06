/*
 * Turns a dialog button press into a runtime permission request, whose result comes back to the
 * owning fragment's activity through onRequestPermissionsResult.
 */
package com.Altator.women.Fashiondress;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Dialog button handler that passes the "permissions" array and "request_code" from args to
 * ActivityCompat.requestPermissions.
 */
public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final Bundle args;
    public final CamActivity.PermissionFragment owner;

    public PermissionRequestClickListener(CamActivity.PermissionFragment permissionFragment, Bundle bundle) {
        this.owner = permissionFragment;
        this.args = bundle;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A missing permissions array throws IllegalArgumentException; a missing request_code is
        // read as 0. owner.getActivity() must be non-null.
        String[] stringArray = args.getStringArray("permissions");
        if (stringArray != null) {
            androidx.core.app.ActivityCompat.requestPermissions(owner.getActivity(), stringArray, args.getInt("request_code"));
            return;
        }
        throw new IllegalArgumentException();
    }
}
