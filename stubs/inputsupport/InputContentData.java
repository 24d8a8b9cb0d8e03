// Stand-in for the support library's InputContentInfoCompat.
package inputsupport;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Always wraps the platform InputContentInfo, unlike the support class's own fallback below API
 * 25.
 */
public final class InputContentData {
    public final InputContentInfo info;
    public final Impl impl = new Impl();

    public InputContentData(InputContentInfo info) {
        this.info = info;
    }

    public final class Impl {

        public void requestPermission() {
            info.requestPermission();
        }

        public Object unwrap() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
