/*
 * Displays Summary entries as striped key/value rows whose text colors follow each entry's status
 * code, and passes row taps to an optional listener. Colors are resolved from resources once in
 * the constructor, so bindItem only applies stored ints. bindItem sets the stripe from the parity
 * of the position, the key text with an N/A fallback, the status colors, the display value and a
 * click handler. handleItemClick is reached from that handler or from the static onItemClick, and
 * it looks up the row's current position before calling the listener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.MedicalRecordResultBinding;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Summary;

public final class SummaryAdapter extends RecyclerView.Adapter {
    private final List<Summary> summaries;
    private final Context context;
    /**
     * Not final: setOnItemClickListener can set or replace it at any time, and handleItemClick
     * reads it at click time, so a change also affects rows that are already bound.
     */
    private OnItemClickListener itemClickListener;

    // Color constants
    private final int rowColor;
    /**
     * Row backgrounds: rowColor goes on even positions and altRowColor on odd ones, so positions
     * 0, 1 and 2 get rowColor, altRowColor and rowColor.
     */
    private final int altRowColor;
    private final int blueColor;
    private final int newStatusColor;
    private final int processingStatusColor;
    private final int normalTextColor;
    private final int successColor;
    private final int mutedTextColor;

    public SummaryAdapter(List<Summary> listData, Context context) {
        this.summaries = listData;
        this.context = context;

        // Initialize colors from resources
        this.altRowColor = ContextCompat.getColor(context, R.color.color_a7a7a7_10);
        this.rowColor = ContextCompat.getColor(context, R.color.color_c1c1c1_10);
        // Unlike the other colors, blue is read from the R class of a different package.
        this.blueColor = ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.blue);
        this.newStatusColor = ContextCompat.getColor(context, R.color.new_status);
        this.processingStatusColor = ContextCompat.getColor(context, R.color.processing_status);
        this.normalTextColor = ContextCompat.getColor(context, R.color.text_normal);
        this.successColor = ContextCompat.getColor(context, R.color.color_008842);
        this.mutedTextColor = ContextCompat.getColor(context, R.color.color_848e9a);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public SummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MedicalRecordResultBinding binding = MedicalRecordResultBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        return new SummaryHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SummaryHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public void bindItem(SummaryHolder holder, int position) {
        Summary summary = summaries.get(position);

        // Set alternating row colors
        holder.itemView.setBackgroundColor(position % 2 == 0 ? rowColor : altRowColor);

        // Set text and colors based on status
        holder.getKeyView().setText(safeValue(summary.getName()));

        // Status is a boxed Integer, so null is checked first, before the == comparisons unbox it.
        // Only 1, 2 and 3 change colors; null or any other value leaves the key and value colors
        // as the view already has them, which for a recycled row is what an earlier bind set.
        Integer status = summary.getStatus();
        if (status == null) {
            // Default state
        } else if (status == 1) {
            // Status: New
            holder.getKeyView().setTextColor(normalTextColor);
            holder.getValueView().setTextColor(newStatusColor);
        } else if (status == 2) {
            // Status: Processing
            holder.getKeyView().setTextColor(normalTextColor);
            holder.getValueView().setTextColor(processingStatusColor);
        } else if (status == 3) {
            // Status 3 reverses the scheme: the key turns blue and the value takes the normal text
            // color.
            holder.getKeyView().setTextColor(blueColor);

            holder.getValueView().setTextColor(normalTextColor);
        }

        // Unlike the name, the display value is set without the N/A fallback.
        String valueText = summary.getResultDisplay();

        holder.getValueView().setText(valueText);

        // Set click listener
        holder.itemView.setOnClickListener(v -> handleItemClick(holder));
    }

    /** Row click (ClickDispatcher case 19). */
    public static void onItemClick(SummaryAdapter adapter, SummaryHolder holder, View view) {
        // Runs the same checks as a direct tap on the row.
        adapter.handleItemClick(holder);
    }

    private void handleItemClick(SummaryHolder holder) {
        if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position is read at click time, so it follows moves made after binding; a click
            // on an item removed before the click runs (NO_POSITION) is ignored.
            itemClickListener.onItemClick(holder.getAdapterPosition(),
                    summaries.get(holder.getAdapterPosition()));
        }
    }

    private String safeValue(String value) {
        // Only null becomes the literal N/A; an empty string is shown as it is.
        return value != null ? value : "N/A";
    }

    /**
     * Holds the key and value views that bindItem fills; parentLayout is also taken from the
     * binding.
     */
    public static final class SummaryHolder extends RecyclerView.ViewHolder {
        private final TextView keyView;
        private final TextView valueView;
        private final LinearLayout parentLayout;

        public SummaryHolder(MedicalRecordResultBinding item) {
            super(item.root);
            this.keyView = item.tvKey;
            this.valueView = item.tvValueMin;
            this.parentLayout = item.llParent;
        }

        public final TextView getKeyView() {
            return keyView;
        }

        public final TextView getValueView() {
            return valueView;
        }
    }
}
