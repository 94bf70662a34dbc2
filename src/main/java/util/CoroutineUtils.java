/*
 * Static helpers for Java callers: the sentinel for unset lazy values, the ViewModel's scope
 * (which is cancelled when the ViewModel is cleared) and a child view lookup.
 */
package util;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtils {

    /** The value of a LazyValue whose initializer has not run yet. */
    public static final Object UNINITIALIZED = new Object();

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
