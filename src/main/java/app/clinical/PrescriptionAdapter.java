/*
 * Shows a list of strings, one per row in item_prescription_medical_record, and reports a tapped
 * row's position and string to an optional OnItemClickListener. Clicks travel from a
 * ClickDispatcher set in bindItem to onItemViewClick and then to dispatchItemClick, which looks
 * the string up in data at that position.
 */
package app.clinical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ClickDispatcher;

import binding.TitledPanelBinding;

import java.util.List;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class PrescriptionAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;

    /**
     * Kept as the list passed in, not a copy, so the caller can change it and then notify the
     * adapter.
     */
    private final List<String> data;
    /**
     * Used to inflate rows in place of the parent's context.
     */
    private final Context context;

    public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TitledPanelBinding binding;
        private final TextView nameView;

        public PrescriptionViewHolder(TitledPanelBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            TextView textView = binding.tvName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
            this.nameView = textView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    public PrescriptionAdapter(List<String> data, Context ctx) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(ctx, "context");
        this.data = data;
        this.context = ctx;
    }

    /**
     * With no listener set, the click is dropped.
     */
    private static final void dispatchItemClick(PrescriptionAdapter this$0, int position, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnItemClickListener itemClickListener = this$0.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, this$0.data.get(position));
        }
    }

    public void bindItem(PrescriptionViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        vh.getNameView().setText((CharSequence) this.data.get(position));
        // The click listener is replaced on each bind and carries the position given to that bind.
        // After inserts or removals the rows must be rebound through a notify call, or a click
        // would report the old index.
        vh.itemView.setOnClickListener(new ClickDispatcher(position, 4, this));
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_prescription_medical_record, parent, false);
        int viewId = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
        // viewId still names tvName here, the only child the binding needs.
        if (tvName == null) {
            String resourceName = itemView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TitledPanelBinding binding = new TitledPanelBinding((LinearLayout) itemView, tvName);
        return new PrescriptionViewHolder(binding);
    }

    public final void setListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public static void onItemViewClick(PrescriptionAdapter adapter, int position, View view) {
        dispatchItemClick(adapter, position, view);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PrescriptionViewHolder) holder, position);
    }
}
