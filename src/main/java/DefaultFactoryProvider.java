/*
 * Supplies the view-model factory for a fragment's lazy view model by asking the fragment's host
 * activity, so the view model is built with the activity's default factory and not one of the
 * fragment's own.
 */
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import function.NoArgFunction;

import intrinsics.ArgumentChecks;
import intrinsics.LambdaBase;

public final class DefaultFactoryProvider extends LambdaBase implements NoArgFunction {
    public final Fragment fragment;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity, so invoke must
        // only run after attachment.
        FragmentActivity activity = this.fragment.requireActivity();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        ArgumentChecks.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
