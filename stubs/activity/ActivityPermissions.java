// Stand-in for the support library's ActivityCompat.
package activity;

public final class ActivityPermissions {

    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
