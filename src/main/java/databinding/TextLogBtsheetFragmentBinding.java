/*
 * Binds the text log sheet's views: a RecyclerView for the entries, a TextView and a close button.
 * All of them are final and set once by the constructor, and getRoot returns the sheet's root
 * layout.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of text_log_btsheet_fragment that the code uses.
 */
public final class TextLogBtsheetFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageButton btnClose;

    public final RecyclerView rvTextLog;

    public final TextView tvTextLog;

    public TextLogBtsheetFragmentBinding(ConstraintLayout rootView, AppCompatImageButton btnClose, RecyclerView rvTextLog,
            TextView tvTextLog) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvTextLog = rvTextLog;
        this.tvTextLog = tvTextLog;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
