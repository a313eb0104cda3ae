/*
 * Shows a list of years for medical records, with an indicator view visible for the selected year.
 * Each YearItem carries its own selected flag, which bindItem turns into the indicator's
 * visibility. selectedPosition remembers the index of the selected item, so that a click can clear
 * the old flag and set the new one. After a change, the registered OnYearSelectedListener gets the
 * new position and every row is redrawn.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;
import app.medicalrecord.YearItem;
import kotlin.jvm.internal.Intrinsics;
import binding.MedicalRecordYearItemBinding;
import app.click2.ClickDispatcher;

import vn.fenmelio.velsaren.ai.R;

public final class MedicalRecordYearAdapter extends RecyclerView.Adapter {
    private ArrayList<YearItem> items;
    private OnYearSelectedListener listener;
    /**
     * Index of the item whose flag is set. It starts at 0 and is not derived from the items'
     * flags, so item 0 is treated as selected until the first click changes it.
     */
    private int selectedPosition;

    public static final class YearViewHolder extends RecyclerView.ViewHolder {
        private final TextView yearText;
        private final View indicatorView;

        public final View getIndicatorView() {
            return this.indicatorView;
        }

        public final TextView getYearText() {
            return this.yearText;
        }

        public YearViewHolder(MedicalRecordYearItemBinding itemView) {
            super(itemView.rootView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView textView = itemView.tvYear;
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvYear");
            this.yearText = textView;
            View view = itemView.indicator;
            Intrinsics.checkNotNullExpressionValue(view, "itemView.indicator");
            this.indicatorView = view;
        }
    }

    public MedicalRecordYearAdapter(ArrayList<YearItem> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The binding is built by hand: each required child is looked up in turn while missingId
        // tracks the one being checked, so the exception names whichever view is absent first.
        View itemView = Helpers.inflateLayout(parent, "parent", R.layout.item_year_medical_record, parent, false);
        int missingId = R.id.indicator;
        View indicator = ViewBindings.findChildViewById(itemView, R.id.indicator);
        if (indicator != null) {
            missingId = R.id.tvYear;
            TextView tvYear = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvYear);
            if (tvYear != null) {
                MedicalRecordYearItemBinding binding = new MedicalRecordYearItemBinding((LinearLayout) itemView, indicator, tvYear);
                return new YearViewHolder(binding);
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private static final void onItemClick(YearViewHolder holder, MedicalRecordYearAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A click on the row that is already selected does nothing. For example, with
        // selectedPosition 0, a tap on position 2 sets item 2's flag, clears item 0's flag, stores
        // 2 and reports 2 to the listener.
        if (holder.getAbsoluteAdapterPosition() != this$0.selectedPosition
                && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position comes from the holder at click time, not from bind time, so it stays
            // correct after items move. A holder being removed reports NO_POSITION (-1), and its
            // click is ignored.
            this$0.items.get(holder.getAbsoluteAdapterPosition()).setSelected(true);
            this$0.items.get(this$0.selectedPosition).setSelected(false);
            this$0.selectedPosition = holder.getAbsoluteAdapterPosition();
            OnYearSelectedListener onYearSelectedListener = this$0.listener;
            if (onYearSelectedListener != null) {
                onYearSelectedListener.onYearSelected(holder.getAbsoluteAdapterPosition());
            }
            // Redraws every row so that both the old and the new indicator change.
            this$0.notifyDataSetChanged();
        }
    }

    // Entry point used by the shared click dispatcher
    public static void dispatchItemClick(YearViewHolder holder, MedicalRecordYearAdapter adapter, View view) {
        onItemClick(holder, adapter, view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(YearViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        YearItem yearItem = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(yearItem, "data[position]");
        YearItem yearItem2 = yearItem;
        holder.getYearText().setText(yearItem2.getYear());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unselected rows keep the indicator's space
        // and the year text does not shift.
        holder.getIndicatorView().setVisibility(yearItem2.getSelected() ? 0 : 4);
        // Set again on each bind because holders are recycled; the holder itself, not i, is handed
        // over, so no bind-time position is captured.
        holder.itemView.setOnClickListener(new ClickDispatcher(26, holder, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((YearViewHolder) viewHolder, i);
    }

    public final void setOnYearSelectedListener(OnYearSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int i);
    }
}
