/*
 * A single static bridge to ViewCompat.performReceiveContent, which hands the payload to the
 * view's receive-content listener.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {

    /** Hands payload to view; returns what the view did not consume, or null. */
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
