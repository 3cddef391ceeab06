/*
 * Activity base class that passes the result of permission request 52 to onPermissionResult, which
 * subclasses override; other request codes only reach the superclass.
 */
package app.editor;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionResultBase extends AppCompatActivity {
    public void onPermissionResult(boolean granted) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the request was interrupted.
        if (requestCode == 52 && grantResults.length > 0) {
            // 0 is PackageManager.PERMISSION_GRANTED, and only the first permission's result is
            // used.
            boolean granted = grantResults[0] == 0;
            String permission = permissions[0];
            onPermissionResult(granted);
        }
    }
}
