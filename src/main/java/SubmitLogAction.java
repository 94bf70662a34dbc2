/*
 * Given to the LogScreen adapter, it takes a LogEntry and launches a coroutine in the sheet view
 * model's scope that deletes that entry through deleteTextLogCoroutine, then returns Unit.
 */
import app.main.coroutine.DeleteTextLogCoroutineKt;
import app.main.coroutine.TtsViewModel;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import function.OneArgFunction;

import intrinsics.ArgumentChecks;
import intrinsics.LambdaBase;

import entity.LogEntry;

import util.CoroutineUtils;

public final class SubmitLogAction extends LambdaBase implements OneArgFunction {
    public final TextLogBottomSheet fragment;

    public SubmitLogAction(TextLogBottomSheet textLogBottomSheet) {
        super(1);
        this.fragment = textLogBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        LogEntry entry = (LogEntry) obj;
        ArgumentChecks.checkNotNullParameter(entry, "it");
        int index = TextLogBottomSheet.defaultIndex;
        // The view model is resolved when invoke runs, not when the action is built.
        TtsViewModel vm = this.fragment.getViewModel();
        CoroutineLauncher.launch(CoroutineUtils.scopeOf(vm), null, (scope, completion) -> DeleteTextLogCoroutineKt.deleteTextLogCoroutine(vm, entry, completion), 3);
        return Unit.INSTANCE;
    }
}
