// Stand-in for Butter Knife's Utils.findRequiredViewAsType.
package binding;

import android.view.View;

public final class ViewLookup {

    public static <T> T findRequired(View source, int id, String who, Class<T> type) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with id " + id + " for " + who);
        }
        // A view of the wrong type throws ClassCastException here; Butter Knife wraps that in
        // IllegalStateException.
        return type.cast(view);
    }
}
