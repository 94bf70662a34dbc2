/*
 * Shows LogEntry rows in a RecyclerView whose data lives only in differ: item count and binding
 * both read differ's current list, so a new list has to reach the screen through differ rather
 * than through direct notify calls. Each row is inflated into a Holder that looks up its two views
 * once. Binding then fills in the text and attaches a delete listener built from this adapter, 1
 * and the bound entry.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.main.coroutine.DispatchClickListener;

import com.necrodev.transend.theory.R;

import entity.LogEntry;

import kotlin.jvm.functions.Function1;

/**
 * The text log list: each item shows an entry's text, and its delete control hands the entry to
 * adapter.
 */
public final class LogScreen extends RecyclerView.Adapter<LogScreen.Holder> {

    public static final class Companion {
        public static final int ZERO = 0;
    }

    public final Function1 adapter;

    /**
     * Rows count as the same item when their ids match, and as unchanged only when the whole data
     * class is equal, so an entry whose text changes under the same id is rebound in place.
     */
    public final AsyncListDiffer<LogEntry> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<LogEntry>() {
        @Override
        public boolean areItemsTheSame(LogEntry oldItem, LogEntry newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(LogEntry oldItem, LogEntry newItem) {
            return oldItem.equals(newItem);
        }
    });

    public LogScreen(Function1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_log, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LogEntry entry = differ.getCurrentList().get(position);
        holder.tvText.setText(entry.getText());
        // Set again on every bind because holders are reused; without it a recycled row's button
        // would keep the entry it showed before.
        holder.btnDelete.setOnClickListener(new DispatchClickListener(this, 1, entry));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView tvText;

        public final View btnDelete;

        public Holder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tvText);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
