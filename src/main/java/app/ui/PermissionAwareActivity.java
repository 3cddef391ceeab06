/*
 * Base activity that turns the permission result for request code 52 into one onPermissionResult
 * call. The flag is true when the first grant result is 0 (PERMISSION_GRANTED). Subclasses
 * override that hook.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionAwareActivity extends AppCompatActivity {
    public void onPermissionResult(boolean granted) {}

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 52) {
            boolean permissionGranted = grantResults[0] == 0;
            String permission = permissions[0];
            onPermissionResult(permissionGranted);
        }
    }
}
