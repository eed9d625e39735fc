package ma.inwi.selfcaremobile.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Utility class for managing Android runtime permissions required by the SelfCare application.
 * Handles checking and requesting permissions for various features such as camera,
 * storage, and location access.
 * </p><br>
 * <p>
 * This class provides static methods to:
 * </p>
 * <ul>
 *   <li>Check if specific permissions are granted</li> <li>Request permissions when they are not granted</li>
 * </ul>
 */
public class PermissionsManager {

    /**
     * Verifies if all requested permissions are already granted.
     * If some permissions are missing, they will be requested via a system dialog.
     *
     * @param context     the context (typically an Activity) required for permission checks
     * @param permissions the list of permissions to validate
     * @return true if all permissions are granted, false if some are missing and a request has been launched
     */
    public static boolean checkAndRequestPermissions(Context context, List<String> permissions) {
        // Only permissions not yet granted are collected, so the system dialog asks just for the
        // missing ones.
        List<String> permissionList = new ArrayList<>();

        // The permissions list must be non-null. An empty list returns true without any request.
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);

            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            // The context is cast to Activity, so passing any other Context throws
            // ClassCastException. The result comes back to that activity's
            // onRequestPermissionsResult with the fixed request code 1000.
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    permissionList.toArray(new String[permissionList.size()]),
                    1000
            );
            // False means a request was launched, not that access was denied; the user's answer
            // arrives asynchronously.
            return false;
        }

        return true;
    }

    /**
     * Checks whether a specific permission is granted.
     *
     * @param context the context used for permission checking
     * @param permission the permission to verify (e.g., {@code Manifest.permission.CAMERA})
     * @return true if the permission is granted, false otherwise
     */
    public static boolean checkPermission(Context context, String permission) {
        // Only checks the permission and never shows a prompt.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests camera permission from the user.
     *
     * @param context     the context requesting permission
     * @param requestCode the identifier for the permission request
     */
    public static void requestCameraPermission(Context context, int requestCode) {
        // Asks every time, even when the permission is already granted. The context must be an
        // Activity.
        ActivityCompat.requestPermissions(
                (Activity) context,
                new String[]{Manifest.permission.CAMERA},
                requestCode
        );
    }

    /**
     * Requests fine location permission from the user.
     *
     * @param context     the context requesting permission
     * @param requestCode the identifier for the permission request
     */
    public static void requestLocationPermission(Context context, int requestCode) {
        // Unconditional request, and the context must be an Activity, as with the camera request.
        ActivityCompat.requestPermissions(
                (Activity) context,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                requestCode
        );
    }

    /**
     * Requests a specific permission only if it is not already granted.
     *
     * @param context     the activity context
     * @param permission  the permission to request
     * @param requestCode the identifier for the permission request
     * @return true if the permission was requested, false if already granted
     */
    public static boolean requestPermission(Activity context, String permission, int requestCode) {
        // Takes an Activity directly, so unlike the other request methods no cast is needed.
        boolean hasPermission = checkPermission(context, permission);

        if (!hasPermission) {
            ActivityCompat.requestPermissions(
                    context,
                    new String[]{permission},
                    requestCode
            );
        }

        // True means a dialog was launched, the opposite sense from checkPermission, which returns
        // true when access is granted.
        return !hasPermission;
    }

    /**
     * Requests permission to read from external storage.
     *
     * @param context     the context requesting permission
     * @param requestCode the identifier for the permission request
     */
    public static void requestStorageReadPermission(Context context, int requestCode) {
        // Requested without first checking whether the permission is already granted. The context
        // must be an Activity.
        ActivityCompat.requestPermissions(
                (Activity) context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                requestCode
        );
    }

    /**
     * Requests permission to write to external storage.
     *
     * @param context     the context requesting permission
     * @param requestCode the identifier for the permission request
     */
    public static void requestStorageWritePermission(Context context, int requestCode) {
        // Unconditional request; the context must be an Activity.
        ActivityCompat.requestPermissions(
                (Activity) context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode
        );
    }

    /**
     * Requests permission to write to the device's calendar.
     *
     * @param context     the context requesting permission
     * @param requestCode the identifier for the permission request
     */
    public static void requestWriteCalendarPermission(Context context, int requestCode) {
        // Unconditional request; the context must be an Activity.
        ActivityCompat.requestPermissions(
                (Activity) context,
                new String[]{Manifest.permission.WRITE_CALENDAR},
                requestCode
        );
    }
}
