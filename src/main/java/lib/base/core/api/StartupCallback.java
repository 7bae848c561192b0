/*
 * PermissionActivity calls this from onRequestPermissionsResult, on the main thread.
 */
package lib.base.core.api;

/**
 * Told when every permission the start screen asked for is granted.
 */
public interface StartupCallback {
    void onPermissionsGranted();
}
