/*
 * Gives one builder shape at every API level: both subclasses add nothing and delegate to the same
 * ContentInfoCompat.Builder, which chooses its platform or compat form itself. The order of use is
 * to construct with a clip and a source, optionally set a link URI and extras, and then call
 * build.
 */
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the content payload that a view receives, through androidx.core's ContentInfoCompat.
 */
public final class ContentPayload {

    public static class Builder {
        private final ContentInfoCompat.Builder builder;

        /**
         * Package-private, so only the subclasses and code in this package create a Builder
         * directly.
         */
        Builder(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    /** On API 31 and later: ContentInfoCompat builds on the platform's ContentInfo. */
    public static final class PlatformBuilder extends Builder {
        public PlatformBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }

    /** Below API 31: ContentInfoCompat builds the payload itself. */
    public static final class CompatBuilder extends Builder {
        public CompatBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
