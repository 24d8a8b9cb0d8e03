/*
 * Permissions the app asks for: camera and posting notifications.
 */
package constants;

import android.Manifest;

public final class AppPermissions {
    public static final String[] REQUIRED = {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};
}
