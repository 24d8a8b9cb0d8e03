// Stand-in for the support library's ContentInfoCompat.
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

// values: the builder's, before API 31
public record ContentPayload(ContentInfo platform, ContentPayload.Builder values) {

    public abstract static class Builder {
        public final ClipData clip;
        public final int source;
        public Uri linkUri;
        public Bundle extras;

        Builder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        public void setLinkUri(Uri uri) {
            linkUri = uri;
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        public abstract ContentPayload build();
    }

    public static final class PlatformBuilder extends Builder {

        public PlatformBuilder(ClipData clip, int source) {
            super(clip, source);
        }

        @Override
        public ContentPayload build() {
            return new ContentPayload(new ContentInfo.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build(), null);
        }
    }

    public static final class CompatBuilder extends Builder {

        public CompatBuilder(ClipData clip, int source) {
            super(clip, source);
        }

        @Override
        public ContentPayload build() {
            // Keeps the builder itself, so later setters change the built payload, unlike
            // ContentInfoCompat, which copies the fields.
            return new ContentPayload(null, this);
        }
    }
}
