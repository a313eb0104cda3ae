/*
 * Shows cancellation reasons as a list of checkbox rows, where the row whose code is "Other" also
 * reveals a text field for a free-form note. Clicking a row stores it as the selected reason,
 * reports its position to the selection listener and refreshes that row, while selectItem moves
 * the per-item selected flag that drives the checkbox icons; the shown code does not tie these two
 * pieces of state together. validate turns the selected reason, plus the note field for "Other",
 * into a CanceledStatus or a message resource id. The note field is captured when the "Other" row
 * is bound, so setNote and note reading work only after that.
 */
package app.cancel.dialog;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ItemCancelReasonBinding;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import ui.ViewInflater;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.ReasonCancel;

public final class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {
    /**
     * Owned list of rows, replaced as a whole by load.
     */
    private final ArrayList<ReasonCancel> reasons = new ArrayList<>();

    /**
     * Note field of the most recently bound "Other" row; null until such a row has been bound.
     */
    private EditText reasonEdit;

    /**
     * Last reason picked by a row click; null until a click lands on a valid position, and load
     * does not reset it.
     */
    private ReasonCancel selectedReason;
    private ValueCallback<Integer> selectionListener;

    /**
     * Builds the status from the click-selected reason: id -1 when nothing is selected, the
     * reason's name (or "") as note for ordinary codes, and the typed text for "Other". Example: a
     * selected reason with id 3, code "Late" and name "Too late" gives CanceledStatus(3, "Too
     * late", "Late").
     */
    private CanceledStatus buildStatus() {
        int reasonId = selectedReason != null ? selectedReason.getId() : -1;
        String note = null;
        if (!Objects.equals(selectedReason != null ? selectedReason.getCode() : null, "Other")) {
            if (selectedReason != null) {
                note = selectedReason.getName();
                if (note == null) {
                    note = "";
                }
            } else {
                note = "";
            }
        } else if (reasonEdit != null) {
            // "Other" takes the note typed by the user
            Editable text = reasonEdit.getText();
            if (text != null) {
                note = text.toString();
            }
        }
        // Code falls back to "" when there is no selection or the reason has no code.
        String code = "";
        if (selectedReason != null) {
            String reasonCode = selectedReason.getCode();
            if (reasonCode != null) {
                code = reasonCode;
            }
        }
        return new CanceledStatus(reasonId, String.valueOf(note), code);
    }

    public final class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        private final ItemCancelReasonBinding binding;

        public CancelReasonViewHolder(ItemCancelReasonBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Binding the "Other" row also stores its EditText in reasonEdit, so the adapter reads the
         * note from whichever view last showed that row.
         */
        public void bind(ReasonCancel item) {
            binding.imgSelected.setImageResource(item.getSelected() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_default);
            binding.txtTitleReason.setText(item.getName());

            // The field is shown only on the "Other" row and only while it is selected; every
            // other row hides it because a recycled view may still carry the visibility of an
            // earlier item.
            if ("Other".equals(item.getCode())) {
                reasonEdit = binding.edtReason;
                if (item.getSelected()) {
                    binding.edtReason.setVisibility(View.VISIBLE);
                } else {
                    binding.edtReason.setVisibility(View.GONE);
                }
            } else {
                binding.edtReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has no effect until the "Other" row has been bound.
     */
    public void setNote(String text) {
        if (reasonEdit != null) {
            reasonEdit.setText(text);
        }
    }

    @NonNull
    @Override
    public CancelReasonViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Each required child is looked up in turn, and missingId is advanced before each lookup
        // so the exception below names the first one that is absent.
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_cancel_instancall, parent, false);
        int missingId = R.id.edt_reason;
        EditText edtReason = (EditText) ViewBindings.findChildViewById(view, R.id.edt_reason);
        if (edtReason != null) {
            missingId = R.id.img_selected;
            ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.img_selected);
            if (imgSelected != null) {
                missingId = R.id.txt_title_reason;
                TextView txtTitleReason = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title_reason);
                if (txtTitleReason != null) {
                    ItemCancelReasonBinding binding = new ItemCancelReasonBinding(
                            (LinearLayout) view,
                            edtReason,
                            imgSelected,
                            txtTitleReason
                    );
                    CancelReasonViewHolder vh = new CancelReasonViewHolder(binding);

                    // One listener per holder; the position is read at click time, not at
                    // creation.
                    vh.itemView.setOnClickListener(v -> dispatchItemClick(this, vh, v));

                    return vh;
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The row click (also CategoryClickListener case 11). */
    public static void dispatchItemClick(CancelReasonAdapter adapter, CancelReasonViewHolder vh, View v) {
        // getOrNull yields null for NO_POSITION or an out-of-range index, leaving the selection
        // unchanged, yet the listener and refresh below still receive that position.
        ReasonCancel clickedReason = (ReasonCancel) CollectionsKt.getOrNull(adapter.reasons, vh.getAbsoluteAdapterPosition());
        if (clickedReason != null) {
            adapter.selectedReason = clickedReason;
        }

        if (adapter.selectionListener != null) {
            adapter.selectionListener.onReceiveValue(vh.getAbsoluteAdapterPosition());
        }
        adapter.notifyItemChanged(vh.getAbsoluteAdapterPosition());
    }

    /**
     * Requires a non-empty list and pos in range, since reasons.get throws otherwise. Finds the
     * first flagged item, or index 0 when none is flagged, then moves the flag to pos. Example:
     * four items with item 1 flagged and pos 3 clear 1, flag 3 and refresh both rows.
     */
    public ReasonCancel selectItem(int pos) {
        int i = 0;
        for (; i < reasons.size(); i++) {
            if (reasons.get(i).getSelected()) {
                break;
            }
        }
        // no item selected yet
        if (i >= reasons.size()) {
            i = 0;
        }

        // When the found index equals pos only that row is flagged and refreshed.
        if (i != pos) {
            reasons.get(i).setSelected(false);
            reasons.get(pos).setSelected(true);
            notifyItemChanged(i);
            notifyItemChanged(pos);
        } else {
            reasons.get(pos).setSelected(true);
            notifyItemChanged(pos);
        }
        return getReasonAt(pos);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReasonViewHolder holder, int position) {
        holder.bind(reasons.get(position));
    }

    public void setSelectionListener(ValueCallback<Integer> listener) {
        this.selectionListener = listener;
    }

    /**
     * Reports a Pair of (status or null, message id): no selection is checked first, then a blank
     * note for "Other"; on success the id is 0 and the status is built again, reading the note
     * field a second time.
     */
    public void validate(ValueCallback<Pair> callback) {
        CanceledStatus status = buildStatus();
        if (status.getReasonId() == -1) {
            callback.onReceiveValue(new Pair(null, R.string.tv_vui_long_chon_li_do));
        } else if (Objects.equals(status.getCode(), "Other") && StringsKt.isBlank(status.getReasonNote())) {
            callback.onReceiveValue(new Pair(null, R.string.tv_vui_long_nhap_li_do));
        } else {
            callback.onReceiveValue(new Pair(buildStatus(), 0));
        }
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /**
     * Replaces all rows and refreshes the whole list; selectedReason and reasonEdit keep their
     * previous values.
     */
    public void load(List<ReasonCancel> arrayList) {
        reasons.clear();
        reasons.addAll(arrayList);
        notifyDataSetChanged();
    }

    private ReasonCancel getReasonAt(int pos) {
        return reasons.get(pos);
    }
}
