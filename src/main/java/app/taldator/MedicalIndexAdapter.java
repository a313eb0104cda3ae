/*
 * Shows a list of MedicalIndex rows in a RecyclerView. load replaces the whole list and redraws
 * it. onCreateViewHolder inflates the row layout, checks that each required child view exists, and
 * wraps them in a binding and holder. onBindViewHolder fills in the name, date, value and unit,
 * plus a signed percentage change with an up or down arrow. The static onItemClick forwards a
 * row's current position and item to the optional OnItemClickListener.
 */
package app.taldator;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemMedicalIndexBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ClickHandler;
import app.adapter2.Helpers;

import androidx.viewbinding.ViewBindings;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalIndex;

public final class MedicalIndexAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; callers change it only through load, which copies the given elements
     * in.
     */
    private final ArrayList<MedicalIndex> items = new ArrayList<>();
    @Nullable
    private OnItemClickListener listener;
    /**
     * The colors and arrow drawables are resolved once from the constructor's context. Every bound
     * row then reuses these same values instead of looking them up again.
     */
    private final int abnormalColor;
    private final int normalColor;
    private final Drawable arrowUp;
    private final Drawable arrowDown;

    public MedicalIndexAdapter(@NonNull Context context) {
        super();
        this.abnormalColor = ContextCompat.getColor(context, R.color.abnormal);
        this.normalColor = ContextCompat.getColor(context, R.color.black);
        this.arrowUp = ContextCompat.getDrawable(context, R.drawable.ic_value_up);
        this.arrowDown = ContextCompat.getDrawable(context, R.drawable.ic_value_down);
    }

    public void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills in place, then calls notifyDataSetChanged. Every row rebinds without item
     * animations. Later changes to the caller's list do not reach the adapter, because its
     * elements were copied.
     */
    public void load(@NonNull List<MedicalIndex> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MedicalIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_medical_index;
        View itemView = Helpers.inflateLayout(parent, "parent", layoutId, parent, false);
        MaterialCardView cardView = (MaterialCardView) itemView;
        // Remembers the id of the view being looked up, for the error message below
        int displayTypeId = R.id.imageView20;
        // Each lookup first stores its id in displayTypeId, so the first missing child leaves its
        // own id behind for the error. For example, if tvDate is absent, the chain stops with
        // displayTypeId equal to R.id.tvDate. imageView20 is checked only for presence and is not
        // handed to the binding.
        if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.imageView20) != null) {
            displayTypeId = R.id.imgPercent;
            ImageView percentImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imgPercent);
            if (percentImage != null) {
                displayTypeId = R.id.tvAmount;
                TextView amountText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvAmount);
                if (amountText != null) {
                    displayTypeId = R.id.tvDate;
                    TextView dateText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDate);
                    if (dateText != null) {
                        displayTypeId = R.id.tvName;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
                        if (nameText != null) {
                            displayTypeId = R.id.tvPercent;
                            TextView percentText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvPercent);
                            if (percentText != null) {
                                displayTypeId = R.id.tvUnit;
                                TextView unitText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvUnit);
                                if (unitText != null) {
                                    ItemMedicalIndexBinding binding = new ItemMedicalIndexBinding(cardView, cardView,
                                            percentImage, amountText, dateText, nameText, percentText, unitText);
                                    return new MedicalIndexViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing tvDate yields a message
        // ending in ":id/tvDate".
        String resourceName = itemView.getResources().getResourceName(displayTypeId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MedicalIndexViewHolder viewHolder = (MedicalIndexViewHolder) holder;

        // Indexes the list as it stood at the last load or notify, using the position that
        // RecyclerView passes in.
        MedicalIndex item = items.get(position);

        viewHolder.getNameView().setText(item.getFieldName());
        viewHolder.getDateView().setText(item.getMcDateDisplay());
        viewHolder.getAmountView().setText(item.getValue());
        viewHolder.getUnitView().setText(item.getUnitCode());
        // Values flagged abnormal are drawn in the abnormal color and all others in black. Both
        // cases are set because a recycled holder keeps the previous row's color.
        viewHolder.getAmountView().setTextColor(item.isAbNormal() ? abnormalColor : normalColor);
        // Only the magnitude is shown, and the arrow carries the sign. For example, -12.5 shows
        // "12.5%" with the down arrow.
        viewHolder.getPercentView().setText(Math.abs(item.getPercent()) + "%");

        // Every branch sets both views' visibility because holders are recycled. A NaN percent
        // matches no branch, so it keeps whatever visibility and arrow the holder last had.
        boolean noChange = item.getPercent() == 0.0;
        if (noChange) {
            viewHolder.getPercentView().setVisibility(View.GONE);
            viewHolder.getPercentImage().setVisibility(View.GONE);
        } else if (item.getPercent() > 0.0) {
            viewHolder.getPercentView().setVisibility(View.VISIBLE);
            viewHolder.getPercentImage().setVisibility(View.VISIBLE);
            viewHolder.getPercentImage().setImageDrawable(arrowUp);
        } else if (item.getPercent() < 0.0) {
            viewHolder.getPercentView().setVisibility(View.VISIBLE);
            viewHolder.getPercentImage().setVisibility(View.VISIBLE);
            viewHolder.getPercentImage().setImageDrawable(arrowDown);
        }

        // A new listener is created on each bind and replaces the one left by the row this holder
        // showed before.
        viewHolder.getActionView().setOnClickListener(new ClickHandler(this, viewHolder, item, 9));
    }

    /**
     * Reads the position when the click happens rather than at bind time, so it follows later
     * moves. It can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound. Nothing
     * happens when no listener is set.
     */
    public static void onItemClick(MedicalIndexAdapter adapter, MedicalIndexViewHolder holder, MedicalIndex item, View view) {
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition(), item);
        }
    }

    /**
     * Caches the row's child views from the binding so that binding a row needs no view lookups.
     */
    public final static class MedicalIndexViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ItemMedicalIndexBinding binding;
        private final TextView nameView;
        private final TextView dateView;
        private final TextView amountView;
        private final TextView unitView;
        private final TextView percentView;
        private final ImageView percentImage;
        private final MaterialCardView actionView;

        public MedicalIndexViewHolder(@NonNull ItemMedicalIndexBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.actionView = binding.cardIndex;
            this.nameView = binding.tvName;
            this.dateView = binding.tvDate;
            this.amountView = binding.tvAmount;
            this.unitView = binding.tvUnit;
            this.percentView = binding.tvPercent;
            this.percentImage = binding.imgPercent;
        }

        public final @NonNull MaterialCardView getActionView() {
            return actionView;
        }

        public final @NonNull TextView getAmountView() {
            return amountView;
        }

        public final @NonNull TextView getDateView() {
            return dateView;
        }

        public final @NonNull TextView getNameView() {
            return nameView;
        }

        public final @NonNull TextView getPercentView() {
            return percentView;
        }

        public final @NonNull TextView getUnitView() {
            return unitView;
        }

        public final @NonNull ImageView getPercentImage() {
            return percentImage;
        }
    }
}
