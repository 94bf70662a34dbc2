/*
 * Wraps an Impl whose getters supply the content and link URIs, the description and extra info;
 * requestPermission may throw, as a SecurityException does in the tests.
 */
package inputsupport;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that an input method commits, read through its impl.
 */
public final class InputContent {

    public interface Impl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getInfo();

        void requestPermission();
    }

    public final Impl impl;

    public InputContent(Impl impl) {
        this.impl = impl;
    }
}
