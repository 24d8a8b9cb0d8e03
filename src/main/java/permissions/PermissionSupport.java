package permissions;

import android.Manifest;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The map is mutable, and tests put and remove entries at run time.
 */
public final class PermissionSupport {
    // the SDK level each permission first exists at
    public static final Map<String, Integer> minSdkVersions = new HashMap<>(Map.of(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU));
}
