// Stand-in for the support library's ContextCompat.
package content;

public final class PermissionCheck {

    public static int checkSelfPermission(android.content.Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
