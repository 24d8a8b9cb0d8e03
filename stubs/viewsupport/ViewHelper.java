// Stand-in for the support library's ViewCompat.performReceiveContent.
package viewsupport;

import android.os.Build;
import android.view.*;

public final class ViewHelper {

    // what the view left over, null when it took all
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        // Skips ViewCompat's pre-31 compat listeners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // no receiver before API 31
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(payload.platform());
        return rest == null ? null : new ContentPayload(rest, null);
    }
}
