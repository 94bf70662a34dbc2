/*
 * Supplies creation extras for a fragment's lazy view model from the host activity, matching the
 * activity-scoped store and factory.
 */
import androidx.fragment.app.Fragment;

import function.NoArgFunction;

import intrinsics.LambdaBase;

public final class ViewModelOwnerProvider extends LambdaBase implements NoArgFunction {
    public final Fragment fragment;

    public ViewModelOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
