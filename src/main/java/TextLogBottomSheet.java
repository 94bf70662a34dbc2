/*
 * Shows a bottom sheet that lists text log entries from a TtsViewModel scoped to the host
 * activity. onCreateView inflates the layout and builds the binding. onViewCreated expands the
 * sheet, starts a coroutine that fetches random text, attaches the adapter and the close button,
 * and observes the view model's entries. onDestroyView drops the binding. The adapter and the view
 * model are both created lazily on first use, and the adapter's SubmitLogAction deletes entries
 * through the same view model.
 */
import adapter.LogScreen;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.coroutine.FetchRandomTextCoroutineKt;
import app.main.coroutine.TtsViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.necrodev.transend.theory.R;

import core.LazyValue;

import databinding.TextLogBtsheetFragmentBinding;

import coroutines.CoroutineLauncher;

import function.NoArgFunction;

import intrinsics.ArgumentChecks;
import intrinsics.ClassHandle;
import intrinsics.LambdaBase;

import util.CoroutineUtils;

public final class TextLogBottomSheet extends BottomSheetDialogFragment {
    public static final int defaultIndex = 0;

    /**
     * Resolves the view model from the activity's store, default factory and creation extras, so
     * the sheet and its activity share one TtsViewModel instance.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Holds the LogScreen adapter until it is first needed, and getAdapter fills it.
     */
    public final LazyValue adapterLazy;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public TextLogBtsheetFragmentBinding binding;

    public TextLogBottomSheet() {
        ClassHandle viewModelClass = new ClassHandle(TtsViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        ViewModelOwnerProvider extrasProvider = new ViewModelOwnerProvider(this);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        final class AdapterProvider extends LambdaBase implements NoArgFunction {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Each adapter gets a SubmitLogAction bound to this sheet, so deleting an entry
                // goes through this sheet's view model.
                return new LogScreen(new SubmitLogAction(TextLogBottomSheet.this));
            }
        }
        AdapterProvider adapterProvider = new AdapterProvider();
        adapterLazy = new LazyValue<>(adapterProvider);
    }

    public final LogScreen getAdapter() {
        LazyValue lazyValue = this.adapterLazy;
        // Create the adapter on first use
        if (lazyValue.value == CoroutineUtils.UNINITIALIZED) {
            // The initializer is cleared after its single run, so the lazy value no longer holds
            // it or the sheet it captures.
            NoArgFunction initializer = lazyValue.initializer;
            ArgumentChecks.checkNotNull(initializer);
            lazyValue.value = initializer.invoke();
            lazyValue.initializer = null;
        }
        return (LogScreen) lazyValue.value;
    }

    public final TtsViewModel getViewModel() {
        return (TtsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
        ArgumentChecks.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // getDialog may return a plain Dialog or null, and only a BottomSheetDialog has a behavior
        // to expand, so the sheet opens expanded only in that case.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            bottomSheetBehavior = sheetDialog.getBehavior();
        } else {
            bottomSheetBehavior = null;
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        TtsViewModel viewModel = getViewModel();
        // A new fetch coroutine is launched in the view model's scope each time the view is
        // created, so re-creating the view fetches again.
        CoroutineLauncher.launch(CoroutineUtils.scopeOf(viewModel), null, (scope, completion) -> FetchRandomTextCoroutineKt.fetchRandomTextCoroutine(viewModel, completion), 3);
        TextLogBtsheetFragmentBinding currentBinding = this.binding;
        // binding is null before onCreateView() and after onDestroyView(), so each use checks it again.
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.rvTextLog;
            if (recyclerView != null) {
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(getAdapter());
            }
        }
        TextLogBtsheetFragmentBinding closeBinding = this.binding;
        if (closeBinding != null) {
            AppCompatImageButton appCompatImageButton = closeBinding.btnClose;
            if (appCompatImageButton != null) {
                appCompatImageButton.setOnClickListener(new CloseClickListener(this));
            }
        }
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed and
        // keeps a re-created view from piling up observers.
        LiveData liveData = getViewModel().entriesLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Each new entries list goes to the adapter's differ through ResultCallback.onChanged.
        liveData.observe(lifecycleOwner, new ResultCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgumentChecks.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.text_log_btsheet_fragment, viewGroup, false);
        int viewId = R.id.btnClose;
        // viewId is set before each lookup, so the exception names the first view that is missing.
        // For example, if btnClose exists but rvTextLog does not, the message names rvTextLog.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) CoroutineUtils.findChildViewById(inflate, R.id.btnClose);
        if (appCompatImageButton != null) {
            viewId = R.id.rvTextLog;
            RecyclerView recyclerView = (RecyclerView) CoroutineUtils.findChildViewById(inflate, R.id.rvTextLog);
            if (recyclerView != null) {
                viewId = R.id.tvTextLog;
                TextView textView = (TextView) CoroutineUtils.findChildViewById(inflate, R.id.tvTextLog);
                if (textView != null) {
                    // The cast throws if the layout's root is not a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.binding = new TextLogBtsheetFragmentBinding(root, appCompatImageButton, recyclerView, textView);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed view hierarchy while the fragment lives on,
        // and any later use of the binding sees null.
        this.binding = null;
    }

    @Override
    public final int getTheme() {
        // Applies BottomSheetDialogStyle to the dialog created for this sheet.
        return R.style.BottomSheetDialogStyle;
    }
}
