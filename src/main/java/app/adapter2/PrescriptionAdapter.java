/*
 * Lists prescription lines in a RecyclerView, with alternating row colours. onCreateViewHolder
 * inflates the row layout and checks its required child views in a fixed order. It then builds a
 * PrescriptionDetailBinding from six of them and wraps it in a PrescriptionViewHolder, which keeps
 * those six text views. onBindViewHolder takes the PrescriptionItem at the position and fills the
 * views, passing five of the values through one format string.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import binding.PrescriptionDetailBinding;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.PrescriptionItem;

public final class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.PrescriptionViewHolder> {
    /**
     * Kept as the caller's list, so the caller's later changes show only after the adapter is
     * notified.
     */
    private final ArrayList<PrescriptionItem> data;
    /**
     * Supplies the row colours and the format string on every bind.
     */
    private final Context context;

    public PrescriptionAdapter(ArrayList<PrescriptionItem> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PrescriptionViewHolder holder, int position) {
        PrescriptionItem item = data.get(position);
        // Even positions (0, 2, 4) get dialog_bg and odd ones get bg_row_d8. Both branches set a
        // colour, so a recycled row never keeps the shade from its previous position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.dialog_bg));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_row_d8));
        }
        // The name is shown as is; the five fields below each go through exam_prescript_format
        // with a single argument.
        holder.getMedicineNameView().setText(item.getPharmacyProductName());
        holder.getUsePerDayView().setText(String.format(context.getString(R.string.exam_prescript_format), item.getUsesPerDayDisplay()));
        holder.getPerUseView().setText(String.format(context.getString(R.string.exam_prescript_format), item.getQtyPerUseDisplay()));
        holder.getQuantityView().setText(String.format(context.getString(R.string.exam_prescript_format), item.getQuantityDisplay()));
        holder.getDayView().setText(String.format(context.getString(R.string.exam_prescript_format), item.getTotalDaysDisplay()));
        holder.getGuideView().setText(String.format(context.getString(R.string.exam_prescript_format), item.getUseGuide()));
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters with attach set to false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescritpion_detail, parent, false);
        // Every required child must exist; the id of the first missing one is reported
        int missingId = R.id.guideline;
        // The guideline, imageView5 and tv1 to tv5 are only checked for presence; the binding
        // keeps none of them.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) != null) {
            missingId = R.id.imageView5;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) != null) {
                missingId = R.id.tv1;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                    missingId = R.id.tv2;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                        missingId = R.id.tv3;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv3) != null) {
                            missingId = R.id.tv4;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv4) != null) {
                                missingId = R.id.tv5;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv5) != null) {
                                    missingId = R.id.tvDay;
                                    TextView tvDay = (TextView) ViewBindings.findChildViewById(view, R.id.tvDay);
                                    if (tvDay != null) {
                                        missingId = R.id.tvGuide;
                                        TextView tvGuide = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuide);
                                        if (tvGuide != null) {
                                            missingId = R.id.tvMedicineName;
                                            TextView tvMedicineName = (TextView) ViewBindings.findChildViewById(view, R.id.tvMedicineName);
                                            if (tvMedicineName != null) {
                                                missingId = R.id.tvPerUse;
                                                TextView tvPerUse = (TextView) ViewBindings.findChildViewById(view, R.id.tvPerUse);
                                                if (tvPerUse != null) {
                                                    missingId = R.id.tvQuantity;
                                                    TextView tvQuantity = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuantity);
                                                    if (tvQuantity != null) {
                                                        missingId = R.id.tvUsePerDay;
                                                        TextView tvUsePerDay = (TextView) ViewBindings.findChildViewById(view, R.id.tvUsePerDay);
                                                        if (tvUsePerDay != null) {
                                                            // The root view is cast to ConstraintLayout, so the
                                                            // row layout's top view must be of that type.
                                                            PrescriptionDetailBinding binding = new PrescriptionDetailBinding((ConstraintLayout) view, tvDay, tvGuide,
                                                                    tvMedicineName, tvPerUse, tvQuantity, tvUsePerDay);
                                                            return new PrescriptionViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null. For example, if tv3 is
        // absent, the chain stops there and the name of R.id.tv3 is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout that lacks a child fails here, when the row is created, rather than later with
        // a null text view during bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the six text views once per row, so binding does not search the view tree again.
     */
    public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView medicineNameView;
        private final TextView usePerDayView;
        private final TextView perUseView;
        private final TextView quantityView;
        private final TextView dayView;
        private final TextView guideView;

        public PrescriptionViewHolder(PrescriptionDetailBinding itemView) {
            // The binding's root becomes the holder's itemView.
            super(itemView.root);
            medicineNameView = itemView.tvMedicineName;
            usePerDayView = itemView.tvUsePerDay;
            perUseView = itemView.tvPerUse;
            quantityView = itemView.tvQuantity;
            dayView = itemView.tvDay;
            guideView = itemView.tvGuide;
        }

        public final TextView getDayView() {
            return dayView;
        }

        public final TextView getGuideView() {
            return guideView;
        }

        public final TextView getMedicineNameView() {
            return medicineNameView;
        }

        public final TextView getPerUseView() {
            return perUseView;
        }

        public final TextView getQuantityView() {
            return quantityView;
        }

        public final TextView getUsePerDayView() {
            return usePerDayView;
        }
    }
}
