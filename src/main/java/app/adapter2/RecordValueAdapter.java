/*
 * Lists RecordValue entries as group title rows or as value rows with a field name, result and
 * quota value. When a tapped result is shown cut off, its full text goes to a ValueClickListener.
 * getItemViewType picks the row type from isGroup, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder by the same type, so all three must agree on
 * groupViewType. The result view's click handler is set again on each bind and checks the rendered
 * Layout at tap time.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import binding.RecordValueGroupBinding;
import binding.RecordValueItemBinding;

import kotlin.text.StringsKt;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.RecordValue;

public final class RecordValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ValueClickListener listener;
    /**
     * Nothing here assigns it, so it keeps the int default 0; group rows use type 0 and value rows
     * use type 1.
     */
    private int groupViewType;
    private final ArrayList<RecordValue> values;
    private final Context context;
    private final int itemViewType;

    public final void setListener(ValueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.groupViewType) {
            RecordValueGroupBinding binding = RecordValueGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new GroupViewHolder(binding);
        } else {
            // missingId tracks the next child to find, so the exception names the first one
            // absent; with tvName present but tvNormalIndex missing, it names tvNormalIndex.
            View view = LayoutInflaterUtils.inflate(parent, R.layout.item_record_value, parent, false);
            int missingId = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
                missingId = R.id.tvNormalIndex;
                TextView tvNormalIndex = ViewBindings.findChildViewById(view, R.id.tvNormalIndex);
                if (tvNormalIndex != null) {
                    missingId = R.id.tvResult;
                    TextView tvResult = ViewBindings.findChildViewById(view, R.id.tvResult);
                    if (tvResult != null) {
                        RecordValueItemBinding binding = new RecordValueItemBinding((LinearLayout) view, tvName, tvNormalIndex, tvResult);
                        return new ValueViewHolder(binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordValue item = values.get(position);
        // The cast relies on onCreateViewHolder having built a GroupViewHolder for the same view
        // type.
        if (holder.getItemViewType() == this.groupViewType) {
            ((GroupViewHolder) holder).getGroupNameView().setText(item.getFieldName());
        } else {
            ValueViewHolder holderItem = (ValueViewHolder) holder;
            TextView textView = holderItem.getNameView();
            String text = item.getFieldName();
            // Each text is trimmed before display, so "  5.2 " shows as "5.2"; a null field is
            // passed as null and shows no text.
            textView.setText(text != null ? StringsKt.trim(text).toString() : null);
            textView = holderItem.getResultView();
            text = item.getValue();
            textView.setText(text != null ? StringsKt.trim(text).toString() : null);
            textView = holderItem.getNormalIndexView();
            text = item.getQuotaValue();
            textView.setText(text != null ? StringsKt.trim(text).toString() : null);
            // Abnormal results are bold in the abnormal color. The else branch resets both the
            // color and the typeface, because holders are reused across rows.
            if (item.isAbnormal()) {
                holderItem.getResultView().setTextColor(ContextCompat.getColor(this.context, R.color.abnormal));
                holderItem.getResultView().setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                holderItem.getResultView().setTextColor(ContextCompat.getColor(this.context, R.color.text_normal));
                holderItem.getResultView().setTypeface(Typeface.DEFAULT);
            }

            // Set on every bind so the handler refers to this holder; it reports only when the
            // result is ellipsized.
            holderItem.getResultView().setOnClickListener(view -> onEllipsizedClick(holderItem, this, view));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.values.get(position).isGroup() ? this.groupViewType : this.itemViewType;
    }

    @Override
    public int getItemCount() {
        return this.values.size();
    }

    // Reports the full value only when the result text is cut off with an ellipsis
    public static void onEllipsizedClick(ValueViewHolder holderItem, RecordValueAdapter adapter, View view) {
        // The Layout is null until the text view has been laid out, and in that case the tap is
        // ignored.
        Layout layout = holderItem.getResultView().getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            new StringBuilder("Total line: ").append(lineCount);
            // Only the last line is checked for an ellipsis; with 3 lines, index 2 is tested, and
            // a positive ellipsis count means the text was cut.
            if (lineCount > 0) {
                lineCount--;
                if (layout.getEllipsisCount(lineCount) > 0) {
                    ValueClickListener listener = adapter.listener;
                    if (listener != null && holderItem.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // String.valueOf turns a null value into the text "null". A holder whose
                        // position has become -1 is skipped.
                        listener.onValueClick(String.valueOf(adapter.values.get(holderItem.getAdapterPosition()).getValue()));
                    }
                }
            }
        }
    }

    public RecordValueAdapter(ArrayList<RecordValue> data, Context context) {
        super();
        this.values = data;
        this.context = context;
        this.itemViewType = 1;
    }

    /**
     * Group title row; only the tvGroupName view is kept.
     */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView groupNameView;

        public GroupViewHolder(RecordValueGroupBinding itemView) {
            super(itemView.getRoot());
            this.groupNameView = itemView.tvGroupName;
        }

        public final TextView getGroupNameView() {
            return this.groupNameView;
        }
    }

    public interface ValueClickListener {
        void onValueClick(String value);
    }

    public static final class ValueViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView resultView;
        private final TextView normalIndexView;

        public ValueViewHolder(RecordValueItemBinding itemView) {
            super(itemView.getRoot());
            this.nameView = itemView.tvName;
            this.resultView = itemView.tvResult;
            this.normalIndexView = itemView.tvNormalIndex;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getNormalIndexView() {
            return this.normalIndexView;
        }

        public final TextView getResultView() {
            return this.resultView;
        }
    }
}
