/*
 * Dialog button handler that shows a short toast with the string resource stored under
 * not_granted_message in its arguments.
 */
package com.Altator.women.Fashiondress;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

public final class DeniedPermissionClickListener implements DialogInterface.OnClickListener {
    public final Bundle args;
    public final CamActivity.PermissionFragment owner;

    public DeniedPermissionClickListener(CamActivity.PermissionFragment permissionFragment, Bundle bundle) {
        this.owner = permissionFragment;
        this.args = bundle;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // getInt returns 0 when the key is absent, and makeText then fails to find resource 0;
        // getActivity() must be non-null.
        Toast.makeText(owner.getActivity(), args.getInt("not_granted_message"),Toast.LENGTH_SHORT).show();
    }
}
