/*
 * Lets subclasses store the permissions they asked for and a StartupCallback, then checks the
 * system's answer. The callback fires only when every result is granted; requestCode and the
 * returned permission names are not compared.
 */
package lib.base.core;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import lib.base.core.api.StartupCallback;

/**
 * Base of the app's activities: keeps the permissions a screen asked for and the callback that
 * runs once the answer grants all of them.
 */
public abstract class PermissionActivity extends AppCompatActivity {

    public String[] requestedPermissions;
    public StartupCallback permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the system gives when a request is interrupted, is treated
        // as not granted.
        if (requestedPermissions == null || permissionCallback == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionCallback.onPermissionsGranted();
    }
}
