/*
 * Shows a list of BloodRecordValue entries in a RecyclerView, one row per entry, with the key in a
 * name view and the value in a result view. onCreateViewHolder inflates the row layout and checks
 * that both text views exist. It then wraps them in a holder that caches them. getItemCount
 * reports the list size, and bindRecord fills a row's texts and shades even and odd rows with
 * different colors.
 */
package app.blood.donation;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;

import binding.ItemBloodDonationResultBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.BloodRecordValue;
import androidx.viewbinding.ViewBindings;

public final class BloodRecordAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy; later changes to it appear only after the adapter is
     * notified.
     */
    private final ArrayList<BloodRecordValue> records;

    /**
     * Looks up the two text views once per created row, so rebinding a recycled row needs no view
     * lookup.
     */
    public static final class BloodRecordViewHolder extends RecyclerView.ViewHolder {

        public BloodRecordViewHolder(ItemBloodDonationResultBinding itemView) {
            super(itemView.root);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView tvName = itemView.tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "itemView.tvName");
            nameView = tvName;
            TextView tvResult = itemView.tvResult;
            Intrinsics.checkNotNullExpressionValue(tvResult, "itemView.tvResult");
            resultView = tvResult;
        }

        private final TextView nameView;
        private final TextView resultView;

        public final TextView getNameView() { return this.nameView; }

        public final TextView getResultView() {
            return this.resultView;
        }
    }

    public BloodRecordAdapter(ArrayList<BloodRecordValue> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        records = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        bindRecord((BloodRecordViewHolder) holder, index);
    }

    @Override
    public BloodRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, "parent", R.layout.item_blood_donation_result, parent, false);
        // tvName is checked first, then tvResult; the exception names whichever of the two is
        // missing first.
        int missingId = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
        if (tvName != null) {
            missingId = R.id.tvResult;
            TextView tvResult = (TextView) ViewBindings.findChildViewById(view, R.id.tvResult);
            if (tvResult != null) {
                ItemBloodDonationResultBinding itemBloodDonationResultBinding =
                        new ItemBloodDonationResultBinding((RelativeLayout) view, tvName, tvResult);
                return new BloodRecordViewHolder(itemBloodDonationResultBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Both branches set a color because holders are reused for other positions. Without the else
     * branch, a row could keep the shade of its previous position. Positions 0 and 2 get bg_page,
     * while 1 and 3 get bg_row_d8.
     */
    public void bindRecord(BloodRecordViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // index must lie in 0 to size minus 1, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        Object record = records.get(index);
        Intrinsics.checkNotNullExpressionValue(record, "data[position]");
        BloodRecordValue bloodRecord = (BloodRecordValue) record;
        holder.getNameView().setText(bloodRecord.getKey());
        holder.getResultView().setText(bloodRecord.getValue());
        if ((index % 2) == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bg_page));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bg_row_d8));
        }
    }
}
