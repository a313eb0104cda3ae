/*
 * Renders measurement records as RecyclerView rows, each with an icon, a field name, a value and a
 * unit code. onCreateViewHolder inflates sub_item_record_value_normal_v3, checks four child views
 * in a fixed order and builds a RecordValueNormalV3Binding. onBindViewHolder passes the record at
 * the position to RecordValueViewHolder.bind. The icon comes from the record's icon URL when one
 * is present, and otherwise from a fixed lookup on the field name.
 */
package app.clinical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.RecordValueNormalV3Binding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.McGroupDisplayItem;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;

import extensions.ViewExtensionsKt;

public final class RecordValueAdapter extends RecyclerView.Adapter<RecordValueAdapter.RecordValueViewHolder> {

    /**
     * The adapter keeps the list it is given, not a copy. It reads the list by position and size
     * with no null guard.
     */
    @NonNull
    private final List<McGroupDisplayItem> records;

    /* ViewHolder Class */

    public final class RecordValueViewHolder extends RecyclerView.ViewHolder {

        private final RecordValueNormalV3Binding binding;

        public RecordValueViewHolder(RecordValueNormalV3Binding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public void bind(@NonNull McGroupDisplayItem item) {
            // A non-blank icon URL takes priority. A null or whitespace-only URL falls back to
            // mapIcon on the field name. Both branches set the icon, so a recycled row never keeps
            // the previous record's image.
            String iconUrl = item.getIconUrl();
            if (iconUrl == null || StringsKt.isBlank(iconUrl)) {
                 binding.icGroupName.setImageResource(mapIcon(item.getFieldName()));
            }
            else {
                ImageView imgIcon = binding.icGroupName;
                // ic_placeholder is handed to loadImage together with the URL.
                ViewExtensionsKt.loadImage(imgIcon, item.getIconUrl(), R.drawable.ic_placeholder);
            }

            // All three texts are set on every bind, so a recycled row does not keep the earlier
            // record's text; a null value clears the view.
            binding.tvGroupNameNormal.setText(item.getFieldName());
            binding.tvValueNormal.setText(item.getValue());
            binding.unitCode.setText(item.getUnitCode());
        }

        /**
         * Map the field name into a drawable
         */
        private int mapIcon(String fieldName) {
            // A null name returns the default drawable here, because a switch on a null String
            // throws a NullPointerException.
            if (fieldName == null) return R.drawable.ic_blood_pressure;
            // Matching is exact and case-sensitive against six field-name strings. Any other name,
            // including one with extra spaces, falls to ic_blood_pressure. Example: "Cân nặng"
            // gives ic_weight.
            switch (fieldName) {
                case "Mạch":
                    return R.drawable.ic_ph_heartbeat;
                case "Nhiệt độ":
                    return R.drawable.ic_temperture;
                case "Cân nặng":
                    return R.drawable.ic_weight;
                case "Chiều cao":
                    return R.drawable.ic_height_mc;
                case "Chỉ số BMI":
                    return R.drawable.ic_height_bmi;
                case "Nhịp thở":
                    return R.drawable.ic_arcticons_breathly;
                default:
                    return R.drawable.ic_blood_pressure;
            }
        }


    }

    /* Constructor */

    public RecordValueAdapter(@NonNull List<McGroupDisplayItem> records) {
        // Stored by reference, so the caller and the adapter share the same list.
        this.records = records;
    }

    /* RecyclerView.Adapter overrides */

    @Override
    public RecordValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = Helpers.inflate(parent, "parent", R.layout.sub_item_record_value_normal_v3, parent, false);
        // ID of the first view not found, reported in the error below
        int missingId = R.id.icGroupName;
        // Each lookup moves missingId forward before it runs. Example: if icGroupName and
        // tvGroupNameNormal exist but tvValueNormal does not, the error names tvValueNormal.
        ImageView icGroupName = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icGroupName);
        if (icGroupName != null) {
            missingId = R.id.tvGroupNameNormal;
            TextView tvGroupNameNormal = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvGroupNameNormal);
            if (tvGroupNameNormal != null) {
                missingId = R.id.tvValueNormal;
                TextView tvValueNormal = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvValueNormal);
                if (tvValueNormal != null) {
                    missingId = R.id.unitCode;
                    TextView unitCode = (TextView) ViewBindings.findChildViewById(itemView, R.id.unitCode);
                    if (unitCode != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type fails here with a ClassCastException.
                        RecordValueNormalV3Binding itemBinding = new RecordValueNormalV3Binding(
                                (LinearLayout) itemView, icGroupName, tvGroupNameNormal, tvValueNormal, unitCode);
                        return new RecordValueViewHolder(itemBinding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null. getResourceName turns the
        // numeric id into its full name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecordValueViewHolder holder, int position) {
        // No null check; the list must not hold null entries, since bind reads the item's fields
        // at once.
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
