/*
 * Closes a TextLogBottomSheet when its close button is clicked, by dismissing the fragment given
 * to the constructor.
 */
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import intrinsics.ArgumentChecks;

public final class CloseClickListener implements View.OnClickListener {
    public final TextLogBottomSheet fragment;

    @Override
    public final void onClick(View view) {
        int index = TextLogBottomSheet.defaultIndex;
        BottomSheetDialogFragment sheet = this.fragment;
        ArgumentChecks.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    public CloseClickListener(TextLogBottomSheet fragment) {
        this.fragment = fragment;
    }
}
