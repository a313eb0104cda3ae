/*
 * Renders a medical record as a striped list mixing two row kinds. getItemViewType marks items
 * whose isResult is true as type 1, and every other item as the default type 0. onCreateViewHolder
 * inflates a key/value layout for type 1 and an icon-with-text layout for anything else.
 * onBindViewHolder fills whichever holder it gets from the record at that position. Both kinds
 * alternate between the dialog and row background colors by position.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.medicalrecord.InfoRecordValue;
import binding.ItemDetailWithIconBinding;
import binding.ItemInfoMedicalRecordBinding;

import vn.fenmelio.velsaren.ai.R;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutInflaterUtils;

public final class MedicalRecordAdapter2 extends RecyclerView.Adapter {
    private final List<InfoRecordValue> items;
    /**
     * Both stripe colors are resolved once from resources here instead of on every bind.
     */
    private final int dialogBgColor;
    private final int rowBgColor;
    private final int keyValueViewType;
    // Never assigned, so detail rows use view type 0.
    private int detailViewType;
    private final Context context;

    public MedicalRecordAdapter2(List<InfoRecordValue> data, Context context) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = data;
        this.context = context;
        this.dialogBgColor = ContextCompat.getColor(context, R.color.dialog_bg);
        this.rowBgColor = ContextCompat.getColor(context, R.color.bg_row_d8);
        // Set to 1 so it differs from detailViewType, whose value stays the default 0.
        this.keyValueViewType = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InfoRecordValue record = items.get(position);
        // The branch goes by the holder's type rather than re-reading isResult. The two agree
        // because getItemViewType derives the type from the same record.
        if (holder.getItemViewType() == keyValueViewType) {
            KeyValueViewHolder keyHolder = (KeyValueViewHolder) holder;
            keyHolder.getKeyView().setText(record.getName());
            keyHolder.getValueView().setText(record.getKeyResult());
            // Striping uses the absolute position across both row kinds, so 0 gets the dialog
            // color, 1 the row color and 2 the dialog color again, even when the kinds alternate.
            if (position % 2 == 0) {
                // Key/value rows color each text view separately, while detail rows color the
                // whole item view.
                keyHolder.getKeyView().setBackgroundColor(dialogBgColor);
                keyHolder.getValueView().setBackgroundColor(dialogBgColor);
            } else {
                keyHolder.getKeyView().setBackgroundColor(rowBgColor);
                keyHolder.getValueView().setBackgroundColor(rowBgColor);
            }
        } else if (holder.getItemViewType() == detailViewType) {
            DetailViewHolder detailHolder = (DetailViewHolder) holder;
            // The record's icon is used as a drawable resource id.
            detailHolder.getIcon().setImageResource(record.getIcon());
            detailHolder.getName().setText(record.getName());
            detailHolder.getFieldName().setText(record.getFieldName());
            if (position % 2 == 0) {
                detailHolder.itemView.setBackgroundColor(dialogBgColor);
            } else {
                detailHolder.itemView.setBackgroundColor(rowBgColor);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than 1 falls to the detail layout, so an unexpected type still gets
        // a holder.
        if (viewType == keyValueViewType) {
            View itemView = LayoutInflaterUtils.inflate(parent, R.layout.item_info_medical_record, parent, false);
            TextView keyText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvKeyResult);
            if (keyText != null) {
                TextView valueText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvValueResult);
                if (valueText != null) {
                    // The key/value layout's root must be a LinearLayout, or this cast throws.
                    ItemInfoMedicalRecordBinding binding = new ItemInfoMedicalRecordBinding((LinearLayout) itemView, keyText, valueText);
                    return new KeyValueViewHolder(binding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvValueResult)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvKeyResult)));
        } else {
            View itemView = LayoutInflaterUtils.inflate(parent, R.layout.item_detail_with_icon, parent, false);
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imgIcon);
            if (iconView != null) {
                // rlFirst is looked up only to require that it exists; it is not kept in the
                // binding.
                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.rlFirst);
                if (contentLayout != null) {
                    TextView fieldNameText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvFiledname);
                    if (fieldNameText != null) {
                        TextView nameText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
                        if (nameText != null) {
                            // The detail layout's root must be a RelativeLayout, or this cast
                            // throws.
                            ItemDetailWithIconBinding binding = new ItemDetailWithIconBinding((RelativeLayout) itemView, iconView, fieldNameText, nameText);
                            return new DetailViewHolder(binding);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvName)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvFiledname)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.rlFirst)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.imgIcon)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws for a position outside the list, as onBindViewHolder does.
        return items.get(position).isResult() ? keyValueViewType : detailViewType;
    }

    /**
     * Holds the key and value text views of a result row, whose backgrounds the adapter sets per
     * position.
     */
    public static final class KeyValueViewHolder extends RecyclerView.ViewHolder {
        private final TextView keyView;
        private final TextView valueView;

        public KeyValueViewHolder(ItemInfoMedicalRecordBinding itemView) {
            super(itemView.rootView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView tvKeyView = itemView.tvKeyResult;
            Intrinsics.checkNotNullExpressionValue(tvKeyView, "itemView.tvKeyResult");
            this.keyView = tvKeyView;
            TextView tvValueView = itemView.tvValueResult;
            Intrinsics.checkNotNullExpressionValue(tvValueView, "itemView.tvValueResult");
            this.valueView = tvValueView;
        }

        public final TextView getKeyView() {
            return keyView;
        }

        public final TextView getValueView() {
            return valueView;
        }
    }

    /**
     * Holds the icon, name and field-name views of a non-result row.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView fieldNameView;

        public DetailViewHolder(ItemDetailWithIconBinding itemView) {
            super(itemView.rootView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ImageView imgIcon = itemView.imgIcon;
            Intrinsics.checkNotNullExpressionValue(imgIcon, "itemView.imgIcon");
            this.iconView = imgIcon;
            TextView tvName = itemView.tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "itemView.tvName");
            this.nameView = tvName;
            TextView tvFiledName = itemView.tvFiledname;
            Intrinsics.checkNotNullExpressionValue(tvFiledName, "itemView.tvFiledname");
            this.fieldNameView = tvFiledName;
        }

        public final ImageView getIcon() {
            return iconView;
        }

        public final TextView getFieldName() {
            return fieldNameView;
        }

        public final TextView getName() {
            return nameView;
        }
    }
}
