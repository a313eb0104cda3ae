/*
 * Shows exam result items as RecyclerView rows, one line of text per item. onCreateViewHolder
 * inflates sub_item_clinical_examination, requires a txtTitle child and wraps the row in a
 * LinearHintBinding. onBindViewHolder passes the item at the position to ExamViewHolder.bind,
 * which picks both the text and whether it is italic. A null list counts as empty.
 */
package app.clinical;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.LinearHintBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.McGroupDisplayItem;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;

public final class ClinicalExamAdapter extends RecyclerView.Adapter<ClinicalExamAdapter.ExamViewHolder> {

    /**
     * May be null; both reads below guard against it, and a null list reports zero rows.
     */
    private final List<McGroupDisplayItem> items;

    public ClinicalExamAdapter(List<McGroupDisplayItem> items) {
        this.items = items;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = Helpers.inflate(parent, "parent", R.layout.sub_item_clinical_examination, parent, false);

        // findChildViewById searches the inflated row's children; a null result means the layout
        // lacks txtTitle, and the adapter throws with the resource name rather than build a row
        // with nothing to write into.
        TextView txtTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtTitle);
        if (txtTitle == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.txtTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearHintBinding itemBinding = new LinearHintBinding((LinearLayout) itemView, txtTitle);
        return new ExamViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
        McGroupDisplayItem item = items != null ? items.get(position) : null;
        // A null element in the list is passed through as is, and bind then shows the no-result
        // text.
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public final class ExamViewHolder extends RecyclerView.ViewHolder {

        private final LinearHintBinding binding;

        public ExamViewHolder(LinearHintBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public void bind(McGroupDisplayItem item) {
            if (item == null) {
               // A null item gets the no-result string in italics.
               binding.hintText.setText(binding.root.getContext().getString(R.string.txt_no_exam_result));
               binding.hintText.setTypeface(null, Typeface.ITALIC);


            }
            else {
                // isBlank treats whitespace-only text as missing, so a field name of " " counts
                // the same as null.
                boolean hasFieldName = item.getFieldName() != null && !StringsKt.isBlank(item.getFieldName());
                boolean hasValue = item.getValue() != null && !StringsKt.isBlank(item.getValue());
                // With a field name the row reads "name: value"; without one, a blank value shows
                // the no-result string and a non-blank value shows alone. Example: fieldName null,
                // value "120" gives "120".
                binding.hintText.setText(
                        hasFieldName ?
                                item.getFieldName() + ": " + item.getValue() :
                                !hasValue ? binding.root.getContext().getString(R.string.txt_no_exam_result) :
                                item.getValue()
                );

                // The style follows the same branches, so it is italic only when the no-result
                // string is shown. It is set on every bind because a recycled holder would
                // otherwise keep the italic style from an earlier item.
                binding.hintText.setTypeface(null, hasFieldName ?
                        Typeface.NORMAL : !hasValue ? Typeface.ITALIC :
                        Typeface.NORMAL);
            }
        }

    }
}
