/*
 * Shows medical record history rows in a RecyclerView and reports three kinds of tap to a single
 * Function2 listener: on the row, on its examination button and on its prescription button. Each
 * call passes the HistoryClickType and the record at the tapped row. Records are appended by load
 * and dropped by clearItems, each followed by a full refresh. Every view holder gets three
 * HistoryItemClickListener instances at creation, which reach the private handlers through the
 * static dispatch methods. The handlers resolve the row position at tap time. setClickListener
 * must be called before any tap, or the handler throws.
 */
package examhistory;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import binding.ExamSessionHistoryItemBinding;

import app.adapter2.Helpers;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;

import kotlin.text.StringsKt;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Backing list indexed directly by adapter position; load only appends to it and clearItems
     * empties it.
     */
    private final ArrayList<HistoryMedicalRecordItemModel> data;
    /**
     * Raw Function2 called with a HistoryClickType and a HistoryMedicalRecordItemModel; null until
     * setClickListener is called.
     */
    private Function2 clickListener;

    /**
     * Reports ExaminationClick for the record at the holder's current position.
     */
    private static final void handleExaminationClick(HistoryAdapter this$0, HistoryViewHolder vh, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(vh, "$vh");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // disableBriefly runs on the tapped view before any check, so it applies even when the tap
        // is then ignored.
        ViewHelpers.disableBriefly(it);
        Function2 listener = this$0.clickListener;
        // A missing listener throws UninitializedPropertyAccessException; this comes before the
        // position check, so it throws even for a row that is being removed.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }

        // Position is read at tap time; NO_POSITION means the holder no longer maps to a row, and
        // the tap is dropped.
        int position = vh.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.invoke(HistoryClickType.ExaminationClick, this$0.data.get(position));
    }

    /**
     * Same steps as handleExaminationClick, but reports ItemClick for a tap on the row itself.
     */
    private static final void handleItemClick(HistoryAdapter this$0, HistoryViewHolder vh, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(vh, "$vh");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.disableBriefly(it);
        Function2 listener = this$0.clickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }

        int position = vh.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.invoke(HistoryClickType.ItemClick, this$0.data.get(position));
    }

    /**
     * Same steps as handleExaminationClick, but reports PrescriptionClick.
     */
    private static final void handlePrescriptionClick(HistoryAdapter this$0, HistoryViewHolder vh, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(vh, "$vh");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.disableBriefly(it);
        Function2 listener = this$0.clickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }

        int position = vh.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.invoke(HistoryClickType.PrescriptionClick, this$0.data.get(position));
    }

    public HistoryAdapter() {
        super();
        data = new ArrayList<>();
    }

    public final void setClickListener(Function2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        clickListener = listener;
    }

    /**
     * Appends rather than replaces: loading two records and then three gives five rows, so callers
     * call clearItems first to replace the list.
     */
    public final void load(List<HistoryMedicalRecordItemModel> arr) {
        Intrinsics.checkNotNullParameter(arr, "arr");
        data.addAll((Collection) arr);
        // A full refresh rebinds every visible row, since no range is tracked for the appended
        // records.
        notifyDataSetChanged();
    }

    public final void clearItems() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Static bridges used by HistoryItemClickListener, a separate class, to reach the private
     * handlers.
     */
    public static void dispatchItemClick(HistoryAdapter adapter, HistoryViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    public static void dispatchPrescriptionClick(HistoryAdapter adapter, HistoryViewHolder holder, View view) {
        handlePrescriptionClick(adapter, holder, view);
    }

    public static void dispatchExaminationClick(HistoryAdapter adapter, HistoryViewHolder holder, View view) {
        handleExaminationClick(adapter, holder, view);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The row is inflated without being attached; parent is passed for its layout params.
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_exam_session_history, parent, false);
        // id of the child view that is checked next, reported if it is missing
        int missingId = R.id.btnOpenExamination;
        LinearLayout btnOpenExamination = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnOpenExamination);
        if (btnOpenExamination != null) {
            // missingId is moved forward before each lookup, so the exception at the end names the
            // first child view that was not found.
            missingId = R.id.btnOpenPrescription;
            LinearLayout btnOpenPrescription = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnOpenPrescription);
            if (btnOpenPrescription != null) {
                missingId = R.id.gapViewVertical;
                View gapViewVertical = ViewBindings.findChildViewById(view, R.id.gapViewVertical);
                if (gapViewVertical != null) {
                    missingId = R.id.gapviewHorizontal;
                    View gapviewHorizontal = ViewBindings.findChildViewById(view, R.id.gapviewHorizontal);
                    if (gapviewHorizontal != null) {
                        missingId = R.id.icNewMC;
                        LottieAnimationView icNewMC = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.icNewMC);
                        if (icNewMC != null) {
                            missingId = R.id.imgOpenExamination;
                            // imgOpenExamination, imgOpenPrescription and the two open-button
                            // labels are only checked for presence; they are not kept in the
                            // binding.
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgOpenExamination) != null) {
                                missingId = R.id.imgOpenPrescription;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgOpenPrescription) != null) {
                                    missingId = R.id.txtContent;
                                    TextView txtContent = (TextView) ViewBindings.findChildViewById(view, R.id.txtContent);
                                    if (txtContent != null) {
                                        missingId = R.id.txtDate;
                                        TextView txtDate = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
                                        if (txtDate != null) {
                                            missingId = R.id.txtDoctorName;
                                            TextView txtDoctorName = (TextView) ViewBindings.findChildViewById(view, R.id.txtDoctorName);
                                            if (txtDoctorName != null) {
                                                missingId = R.id.txtOpenExamination;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txtOpenExamination) != null) {
                                                    missingId = R.id.txtOpenPrescription;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txtOpenPrescription) != null) {
                                                        // The binding holds the root and the eight views
                                                        // kept from the lookups above.
                                                        HistoryViewHolder vh = new HistoryViewHolder(
                                                                new ExamSessionHistoryItemBinding((LinearLayout) view,
                                                                        btnOpenExamination, btnOpenPrescription,
                                                                        gapViewVertical, gapviewHorizontal, icNewMC,
                                                                        txtContent, txtDate, txtDoctorName)
                                                        );

                                                        // Type codes 0, 1 and 2 match
                                                        // HistoryItemClickListener's switch: row,
                                                        // examination button, prescription button.
                                                        vh.itemView.setOnClickListener(new HistoryItemClickListener(this, vh, 0));
                                                        vh.getBinding().btnOpenExamination.setOnClickListener(new HistoryItemClickListener(this, vh, 1));
                                                        vh.getBinding().btnOpenPrescription.setOnClickListener(new HistoryItemClickListener(this, vh, 2));

                                                        return vh;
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
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryMedicalRecordItemModel item = data.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final ExamSessionHistoryItemBinding binding;

        public HistoryViewHolder(ExamSessionHistoryItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Every view's visibility, text and typeface is set on each branch, so a recycled row
         * keeps nothing from the record it showed before.
         */
        public final void bind(HistoryMedicalRecordItemModel item) {
            Intrinsics.checkNotNullParameter(item, "item");

            Boolean _hasPrescription = item.getHasPrescription();
            // Null flags count as false, so a record with no flag data shows neither button.
            boolean hasPrescription = _hasPrescription != null ? _hasPrescription.booleanValue() : false;
            Boolean _hasExamination = item.getHasExamination();
            boolean hasExamination = _hasExamination != null ? _hasExamination.booleanValue() : false;

            if (hasExamination) {
                binding.btnOpenExamination.setVisibility(View.VISIBLE);
            }
            else {
                binding.btnOpenExamination.setVisibility(View.GONE);
            }

            if (hasPrescription) {
                binding.btnOpenPrescription.setVisibility(View.VISIBLE);
            }
            else {
                binding.btnOpenPrescription.setVisibility(View.GONE);
            }

            // Exactly one button shown: the vertical gap is hidden and the horizontal one shown.
            if ((hasPrescription && !hasExamination) | (!hasPrescription && hasExamination)) {
                binding.gapViewVertical.setVisibility(View.GONE);
                binding.gapviewHorizontal.setVisibility(View.VISIBLE);
            } else if (hasPrescription && hasExamination) {
                binding.gapViewVertical.setVisibility(View.VISIBLE);
                binding.gapviewHorizontal.setVisibility(View.VISIBLE);
            } else if (!hasPrescription && !hasExamination) {
                binding.gapViewVertical.setVisibility(View.GONE);
                binding.gapviewHorizontal.setVisibility(View.GONE);
            }

            TextView textView = binding.txtDoctorName;
            String title = item.getTitle();
            // A null title is replaced by a fixed placeholder text.
            textView.setText(title != null ? title : "Không tìm thấy bác sĩ");
            binding.txtDate.setText(item.getTimeDisplay());

            CharSequence icdname = item.getDiagnoseName();
            // A null or blank diagnosis shows a fixed placeholder in italics; otherwise the
            // diagnosis is shown in normal style. The typeface is set on both paths so a recycled
            // row does not stay italic.
            if (icdname == null || StringsKt.isBlank(icdname)) {
                binding.txtContent.setVisibility(View.VISIBLE);
                binding.txtContent.setText("Chưa có chẩn đoán");
                binding.txtContent.setTypeface(null, Typeface.ITALIC);
            } else {
                binding.txtContent.setVisibility(View.VISIBLE);
                binding.txtContent.setText(item.getDiagnoseName());
                binding.txtContent.setTypeface(null, Typeface.NORMAL);
            }

            // A null isRead counts as unread, and the icNewMC indicator is shown only for unread
            // records.
            if (item.isRead() == null || !item.isRead()) {
                binding.icNewMC.setVisibility(View.VISIBLE);
            }
            else {
                binding.icNewMC.setVisibility(View.GONE);
            }
        }

        /**
         * Used by onCreateViewHolder to attach the listeners of the two buttons.
         */
        public final ExamSessionHistoryItemBinding getBinding() {
            return binding;
        }
    }
}
