/*
 * Supplies the host activity's view-model store, so view models resolved through it live as long
 * as the activity and are shared with other fragments that use the same store.
 */
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import function.NoArgFunction;

import intrinsics.ArgumentChecks;
import intrinsics.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        ArgumentChecks.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
