/*
 * Shows a list of Value items as tappable status chips in a RecyclerView, and after a tap only the
 * tapped item is marked. Each row's text view gets a ClickDispatcher built with code 5, the
 * adapter and that row's holder. The tap handler clears every item's value, writes "true" into the
 * tapped item and asks for a full rebind. onBindViewHolder then paints each row from its stored
 * value. The adapter reads and writes the caller's list directly, so the selection can be read
 * back from those same Value objects.
 */
package app.healthprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class BornStatusAdapter extends RecyclerView.Adapter<BornStatusAdapter.BornStatusViewHolder> {

    /**
     * Assigned straight from the constructor argument, so selection changes land in the caller's
     * list and the row count follows its size.
     */
    private final List<Value> items;
    private final Context context;

    public static final class BornStatusViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusText;
        private final ImageButton verifyButton;

        public BornStatusViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.btnStatus);
            verifyButton = itemView.findViewById(R.id.imvVerify);
        }

        public final TextView getStatusText() {
            return statusText;
        }
    }

    public BornStatusAdapter(List<Value> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public final List<Value> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Only the tapped status stays marked as selected.
    private static final void onStatusClick(BornStatusAdapter bornStatusAdapter, BornStatusViewHolder bornStatusViewHolder, View view) {
        // Clearing every item first drops an earlier selection in any row, whether it is on screen
        // or not.
        for (Value value : bornStatusAdapter.getItems()) {
            value.setValue(null);
        }

        // The holder's current position maps the tapped view back to its item, so the lookup stays
        // right after the holder is rebound to another row.
        int adapterPosition = bornStatusViewHolder.getAdapterPosition();
        Value value = bornStatusAdapter.getItems().get(adapterPosition);
        value.setValue("true");
        // A full refresh is used because more than one row changes at once: the old selection
        // loses its style and the new one gains it.
        bornStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Public entry that forwards to the private handler with the same arguments.
     */
    public static void dispatchStatusClick(BornStatusAdapter bornStatusAdapter, BornStatusViewHolder bornStatusViewHolder, View view) {
        onStatusClick(bornStatusAdapter, bornStatusViewHolder, view);
    }

    @Override
    public BornStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_born_status, parent, false);
        BornStatusViewHolder viewHolder = new BornStatusViewHolder(view);

        TextView statusText = viewHolder.getStatusText();
        // Only the text view listens for taps. The listener is made once per holder and reused
        // when RecyclerView rebinds that holder to other rows.
        statusText.setOnClickListener(new ClickDispatcher(5, this, viewHolder));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BornStatusViewHolder holder,
                                 int position) {
        Value value = this.items.get(position);
        holder.getStatusText().setText(value.getTitle());

        // Case-sensitive prefix test, since ignoreCase is false. A value of "true" or "trueX"
        // selects the row, while "True" or "false" leaves it in the normal style.
        if (StringsKt.startsWith(value.getValue(), "true", false)) {
            holder.getStatusText().setBackgroundResource(R.drawable.bg_born_status_selected);
            holder.getStatusText().setTextColor(ContextCompat.getColor(this.context, vn.fenmelio.milatro.R.color.white));
        } else {
            holder.getStatusText().setBackgroundResource(R.drawable.bg_born_status_normal);
            holder.getStatusText().setTextColor(ContextCompat.getColor(this.context, R.color.text_normal_30));
        }
    }
}
