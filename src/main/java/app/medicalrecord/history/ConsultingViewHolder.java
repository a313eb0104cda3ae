/*
 * Fills one medical-history row: title, date and diagnosis text, then which of the prescription
 * and examination buttons and the divider between them are shown, plus an unread badge. Each
 * visible button gets a ConsultingClickListener that ends in onItemAction with "prescription" or
 * "examination" and the row's item. A null listener is allowed; the button clicks then do nothing.
 */
package app.medicalrecord.history;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemExamHistoryBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;

public final class ConsultingViewHolder extends RecyclerView.ViewHolder {
    private final ItemExamHistoryBinding binding;

    public ConsultingViewHolder(ItemExamHistoryBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Reached only through dispatchPrescriptionClick; the view argument is not used.
     */
    private static final void onPrescriptionClick(OnItemActionListener onItemClickListener, HistoryMedicalRecordItemModel itemConsulting, View v) {
        Intrinsics.checkNotNullParameter(itemConsulting, "$itemConsulting");
        if (onItemClickListener != null) {
            onItemClickListener.onItemAction("prescription", itemConsulting);
        }
    }

    private static final void onExaminationClick(OnItemActionListener onItemClickListener, HistoryMedicalRecordItemModel itemConsulting, View v) {
        Intrinsics.checkNotNullParameter(itemConsulting, "$itemConsulting");
        if (onItemClickListener != null) {
            onItemClickListener.onItemAction("examination", itemConsulting);
        }
    }

    public final void bind(HistoryMedicalRecordItemModel itemConsulting, OnItemActionListener onItemClickListener) {
        Boolean bool = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(itemConsulting, "itemConsulting");
        binding.tvtitle.setText(itemConsulting.getTitle());
        binding.tvDate.setText(itemConsulting.getTimeDisplay());
        TextView textView = binding.tvConclude;
        String diagnoseName = itemConsulting.getDiagnoseName();
        // Semicolons are stripped from the diagnosis; a null diagnosis shows a fixed placeholder
        // text instead.
        textView.setText(diagnoseName != null ? StringsKt.replace(diagnoseName, ";", "", false) : "Chưa có chuẩn đoán");

        CharSequence diagnoseName1 = itemConsulting.getDiagnoseName();
        // Light italic marks a missing or empty diagnosis, medium normal a present one.
        if (diagnoseName1 == null || diagnoseName1.length() == 0) {
            binding.tvConclude.setTypeface(Typeface.create("sans-serif-light", Typeface.ITALIC));
        } else {
            binding.tvConclude.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }

        // Only a flag exactly equal to FALSE counts as absent, so null is not FALSE. Example: null
        // and null keep the bar and divider visible with both buttons hidden; TRUE and FALSE show
        // the bar and the prescription button while hiding the divider and the test button.
        if (
                Intrinsics.areEqual(itemConsulting.getHasPrescription(), bool) &&
                        Intrinsics.areEqual(itemConsulting.getHasExamination(), bool)
        ) {
            binding.llContentButton.setVisibility(View.GONE);
            binding.viewLineMiddle.setVisibility(View.GONE);
        } else {
            binding.llContentButton.setVisibility(View.VISIBLE);
            // The divider appears only when neither flag is FALSE.
            if (Intrinsics.areEqual(itemConsulting.getHasExamination(), bool) ||
                    Intrinsics.areEqual(itemConsulting.getHasPrescription(), bool)
            ) {
                binding.viewLineMiddle.setVisibility(View.GONE);
            } else {
                binding.viewLineMiddle.setVisibility(View.VISIBLE);
            }

            if (Intrinsics.areEqual(itemConsulting.getHasPrescription(), Boolean.TRUE)) {
                binding.rlMedicican.setVisibility(View.VISIBLE);
            } else {
                binding.rlMedicican.setVisibility(View.GONE);
            }

            if (Intrinsics.areEqual(itemConsulting.getHasExamination(), Boolean.TRUE)) {
                binding.rlTest.setVisibility(View.VISIBLE);
            } else {
                binding.rlTest.setVisibility(View.GONE);
            }

            // Listeners are set only when the bar is shown, each with its own type so the click
            // reaches the matching handler.
            binding.rlMedicican.setOnClickListener(new ConsultingClickListener(onItemClickListener, itemConsulting, 0));
            binding.rlTest.setOnClickListener(new ConsultingClickListener(onItemClickListener, itemConsulting, 1));
        }
        // A null read flag counts as unread and shows the badge.
        if (itemConsulting.isRead() != null && itemConsulting.isRead()) {
            binding.icNewMC.setVisibility(View.GONE);
        } else {
            binding.icNewMC.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Public entry used by ConsultingClickListener to reach the private handler.
     */
    public static void dispatchExaminationClick(OnItemActionListener onItemClickListener, HistoryMedicalRecordItemModel itemConsulting, View v) {
        onExaminationClick(onItemClickListener, itemConsulting, v);
    }

    public static void dispatchPrescriptionClick(OnItemActionListener onItemClickListener, HistoryMedicalRecordItemModel itemConsulting, View v) {
        onPrescriptionClick(onItemClickListener, itemConsulting, v);
    }
}
