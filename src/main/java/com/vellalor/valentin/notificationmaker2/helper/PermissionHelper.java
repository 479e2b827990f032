/*
 * Checks and requests a single runtime permission for an activity through the compat helpers.
 */
package com.vellalor.valentin.notificationmaker2.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    /**
     * True only for PERMISSION_GRANTED; any other result gives false.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with the given request code.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Wraps the one permission in an array, the form the request call takes.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
