/*
 * Lets the user change a medicine's ordered quantity, either typed directly or derived from a
 * number of days times the summed prescribed daily doses. Factory.newInstance puts the Medicine in
 * the arguments, onCreate reads it back, onCreateView builds the binding, and onViewCreated fills
 * the views before wiring the listeners. The watcher on the days field refreshes tvIntentAmount
 * through calculateAmount, and the radio group swaps which input card is visible. btnOK writes the
 * chosen quantity into the Medicine and passes it to OnSaveListener. btnClose dismisses at once
 * when the entry matches the prescribed quantity and otherwise asks for confirmation.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import binding.EditOrderBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.EditTextValue;
import vn.fenmelio.velsaren.view.pharmacy.model.Medicine;

import app.ui.dialog.BaseDialogFragment;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

public final class EditOrderDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reach it through requireBinding, which
     * fails outside that window.
     */
    private EditOrderBinding binding;

    /**
     * Read from the arguments in onCreate, and null when no arguments were set. onSaveClick
     * overwrites its quantity before passing it to the listener.
     */
    private Medicine medicine;

    /**
     * Optional; onSaveClick skips the callback when none was registered.
     */
    private OnSaveListener listener;

    public interface OnSaveListener {
        /**
         * Receives the dialog's Medicine after its quantity has been set, or null if the dialog
         * had none.
         */
        void onSave(Medicine medicine);
    }

    /**
     * Single shared instance. Factory's constructor is private, so newInstance is the way to build
     * a dialog with its arguments.
     */
    public static final Factory factory = new Factory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so closing is left to the
        // button handlers and the confirmation dialog.
        this.setCancelable(false);
        // Uses the same key that Factory.newInstance writes; a missing entry also leaves medicine
        // null.
        medicine = getArguments() != null ? (Medicine) getArguments().getParcelable("medicine") : null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since onCreateView must return a view that has
        // no parent yet.
        View root = inflater.inflate(R.layout.dialog_edit_order_pharmacy, container, false);
        // each required view is looked up in turn; missingId names the one that was not found
        int missingId = R.id.btnClose;
        MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.btnOK;
            MaterialButton btnOK = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnOK);
            if (btnOK != null) {
                missingId = R.id.cardAmount;
                LinearLayout cardAmount = (LinearLayout) ViewBindings.findChildViewById(root, R.id.cardAmount);
                if (cardAmount != null) {
                    missingId = R.id.cardDays;
                    LinearLayout cardDays = (LinearLayout) ViewBindings.findChildViewById(root, R.id.cardDays);
                    if (cardDays != null) {
                        missingId = R.id.edtDays;
                        EditTextValue edtDays = (EditTextValue) ViewBindings.findChildViewById(root, R.id.edtDays);
                        if (edtDays != null) {
                            missingId = R.id.edtQuantity;
                            EditTextValue edtQuantity = (EditTextValue) ViewBindings.findChildViewById(root, R.id.edtQuantity);
                            if (edtQuantity != null) {
                                missingId = R.id.panelFunction;
                                // panelFunction and radAmount are only checked for presence.
                                // Neither is kept in the binding; toggleInputMode refers to
                                // radAmount by its id instead.
                                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.panelFunction) != null) {
                                    missingId = R.id.radAmount;
                                    if ((RadioButton) ViewBindings.findChildViewById(root, R.id.radAmount) != null) {
                                        missingId = R.id.radDay;
                                        RadioButton radDay = (RadioButton) ViewBindings.findChildViewById(root, R.id.radDay);
                                        if (radDay != null) {
                                            missingId = R.id.radGroup;
                                            RadioGroup radGroup = (RadioGroup) ViewBindings.findChildViewById(root, R.id.radGroup);
                                            if (radGroup != null) {
                                                missingId = R.id.tvAfternoon;
                                                TextView tvAfternoon = (TextView) ViewBindings.findChildViewById(root, R.id.tvAfternoon);
                                                if (tvAfternoon != null) {
                                                    missingId = R.id.tvDays;
                                                    TextView tvDays = (TextView) ViewBindings.findChildViewById(root, R.id.tvDays);
                                                    if (tvDays != null) {
                                                        missingId = R.id.tvEvening;
                                                        TextView tvEvening = (TextView) ViewBindings.findChildViewById(root, R.id.tvEvening);
                                                        if (tvEvening != null) {
                                                            missingId = R.id.tvIntentAmount;
                                                            TextView tvIntentAmount = (TextView) ViewBindings.findChildViewById(root,
                                                                    R.id.tvIntentAmount);
                                                            if (tvIntentAmount != null) {
                                                                missingId = R.id.tvMorning;
                                                                TextView tvMorning = (TextView) ViewBindings.findChildViewById(root,
                                                                        R.id.tvMorning);
                                                                if (tvMorning != null) {
                                                                    missingId = R.id.tvName;
                                                                    TextView tvName = (TextView) ViewBindings.findChildViewById(root,
                                                                            R.id.tvName);
                                                                    if (tvName != null) {
                                                                        missingId = R.id.tvNoon;
                                                                        TextView tvNoon = (TextView) ViewBindings.findChildViewById(root,
                                                                                R.id.tvNoon);
                                                                        if (tvNoon != null) {
                                                                            missingId = R.id.tvQuantity;
                                                                            TextView tvQuantity = (TextView) ViewBindings.findChildViewById(root,
                                                                                    R.id.tvQuantity);
                                                                            if (tvQuantity != null) {
                                                                                missingId = R.id.tvUnit;
                                                                                TextView tvUnit = (TextView) ViewBindings.findChildViewById(root,
                                                                                        R.id.tvUnit);
                                                                                if (tvUnit != null) {
                                                                                    missingId = R.id.tvUnit0;
                                                                                    TextView tvUnit0 = (TextView) ViewBindings.findChildViewById(root,
                                                                                            R.id.tvUnit0);
                                                                                    if (tvUnit0 != null) {
                                                                                        missingId = R.id.tvUnit1;
                                                                                        TextView tvUnit1 = (TextView) ViewBindings.findChildViewById(root,
                                                                                                R.id.tvUnit1);
                                                                                        if (tvUnit1 != null) {
                                                                                            // The layout's root must be a RelativeLayout, or
                                                                                            // this cast throws ClassCastException.
                                                                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                            this.binding = new EditOrderBinding(rootLayout, btnClose, btnOK,
                                                                                                    cardAmount, cardDays, edtDays, edtQuantity, radDay,
                                                                                                    radGroup, tvAfternoon, tvDays, tvEvening,
                                                                                                    tvIntentAmount, tvMorning, tvName, tvNoon,
                                                                                                    tvQuantity, tvUnit, tvUnit0, tvUnit1);
                                                                                            return rootLayout;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message gives the resource
        // name of the first view in lookup order that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the views are gone. requireBinding then throws until the
        // next onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // transparent window background
        Dialog dialog = getDialog();

        // Each window change is guarded because getDialog() and getWindow() may return null.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Lets the window resize when the soft keyboard opens.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Requests that the soft keyboard be shown whenever this window gets input focus.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so its starting values are written before either watcher or the
        // radio listener is registered.
        initView();
        setEvent();
    }

    private void setEvent() {
        EditOrderBinding binding = requireBinding();

        // btnClose goes through onOkClick, which compares the entered quantity with the prescribed
        // one before closing.
        binding.btnClose.setOnClickListener(view -> {
            onOkClick(binding, this, view);
        });

        // btnOK saves: onSaveClick writes the new quantity into the Medicine and notifies the
        // listener.
        binding.btnOK.setOnClickListener(view -> {
            onSaveClick(this, binding, view);
        });

        // AmountTextWatcher goes on the days field and DayTextWatcher on the quantity field. Each
        // trims the field it watches and writes back to it; only the days watcher recomputes
        // tvIntentAmount.
        binding.edtDays.setTextWatcher(new AmountTextWatcher(binding, this));
        binding.edtQuantity.setTextWatcher(new DayTextWatcher(binding));

        // Switching radio buttons swaps which input card is visible.
        binding.radGroup.setOnCheckedChangeListener((group, checkedId) -> toggleInputMode(binding, group, checkedId));
    }

    private void initView() {
        EditOrderBinding binding = requireBinding();
        // set value popup
        binding.tvName.setText(new StringBuilder().append(medicine != null ? medicine.getMedicineDisplay() : null)
                .append(' ').append(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getUnitDisplay() : null).toString());
        // Each dose goes through String.valueOf and loses a trailing .0, so 2.0 shows as 2 and 0.5
        // stays 0.5. A missing value shows as the text null.
        binding.tvMorning.setText((String.valueOf(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getMorningQuantity() : null).replaceAll("\\.0$", "")));
        binding.tvNoon.setText((String.valueOf(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getNoonQuantity() : null).replaceAll("\\.0$", "")));
        binding.tvAfternoon.setText((String.valueOf(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getAfternoonQuantity() : null).replaceAll("\\.0$", "")));
        binding.tvEvening.setText((String.valueOf(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getEveningQuantity() : null).replaceAll("\\.0$", "")));
        binding.tvDays.setText((String.valueOf(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getTotalDays() : null).replaceAll("\\.0$", "")));
        binding.tvQuantity.setText((String.valueOf(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getQuantity() : null).replaceAll("\\.0$", "")));
        // All three unit labels show the same unit text from the prescription detail.
        binding.tvUnit.setText(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getUnitDisplay() : null);
        binding.tvUnit0.setText(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getUnitDisplay() : null);
        binding.tvUnit1.setText(medicine != null && medicine.getPrescriptionDetail() != null ? medicine.getPrescriptionDetail().getUnitDisplay() : null);
        // edtQuantity and tvIntentAmount both start from the medicine's own quantity, not from the
        // prescribed quantity shown in tvQuantity.
        binding.edtQuantity.setValue(String.valueOf(medicine != null ? medicine.getQuantity() : null).replaceAll("\\.0$", ""));
        binding.tvIntentAmount.setText(String.valueOf(medicine != null ? medicine.getQuantity() : null).replaceAll("\\.0$", ""));
    }

    // sum of the daily doses times the number of days, rounded to an int
    private int amountForDays(double dayCount) {
        // A missing detail or a missing dose counts as 0. A medicine without a prescription
        // therefore yields 0 for any finite dayCount.
        double morningQuantity = medicine != null && medicine.getPrescriptionDetail() != null && medicine.getPrescriptionDetail().getMorningQuantity() != null ? medicine.getPrescriptionDetail().getMorningQuantity() : 0;
        double noonQuantity = medicine != null && medicine.getPrescriptionDetail() != null && medicine.getPrescriptionDetail().getNoonQuantity() != null ? medicine.getPrescriptionDetail().getNoonQuantity() : 0;
        double afternoonQuantity = medicine != null && medicine.getPrescriptionDetail() != null && medicine.getPrescriptionDetail().getAfternoonQuantity() != null ? medicine.getPrescriptionDetail().getAfternoonQuantity() : 0;
        double eveningQuantity = medicine != null && medicine.getPrescriptionDetail() != null && medicine.getPrescriptionDetail().getEveningQuantity() != null ? medicine.getPrescriptionDetail().getEveningQuantity() : 0;
        double scoreAmount = morningQuantity + noonQuantity + afternoonQuantity + eveningQuantity;

        // Example: doses 1, 0.5, 0 and 1 give 2.5 per day, and 3 days give 7.5.
        double packingCount = scoreAmount * dayCount;

        // NaN appears only if a dose or dayCount is NaN, or if an infinite value is multiplied by
        // zero.
        if (Double.isNaN(packingCount)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Results outside the int range are clamped to Integer.MIN_VALUE or Integer.MAX_VALUE
        // instead of overflowing. Inside the range, Math.round rounds halves up, so 7.5 gives 8
        // and -7.5 gives -7.
        return packingCount > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : packingCount < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(packingCount);
    }

    /**
     * Static entry point that lets AmountTextWatcher reach the private amountForDays of a given
     * dialog.
     */
    public static int calculateAmount(EditOrderDialog dialog, double dayCount) {
        return dialog.amountForDays(dayCount);
    }

    /**
     * Any checked id other than radDay or radAmount leaves both cards as they are.
     */
    private static void toggleInputMode(EditOrderBinding binding, RadioGroup group, int checkedId) {
        View edtQuantity = binding.cardAmount;
        View edtDay = binding.cardDays;
        if (checkedId == R.id.radDay) {
            edtDay.setVisibility(View.VISIBLE);
            edtQuantity.setVisibility(View.GONE);
        } else if (checkedId == R.id.radAmount) {
            edtDay.setVisibility(View.GONE);
            edtQuantity.setVisibility(View.VISIBLE);
        }
    }

    static void onOkClick(EditOrderBinding binding, EditOrderDialog dialog, View view) {
        // With radDay checked, the computed amount in tvIntentAmount is used; otherwise the typed
        // quantity is used. Text that is not a whole number, such as 7.5 or an empty field, counts
        // as 0.
        double inputAmount = binding.radDay.isChecked() ? StringsKt.toIntOrNull(binding.tvIntentAmount.getText().toString()) != null ? StringsKt.toIntOrNull(binding.tvIntentAmount.getText().toString()) : 0 :
                StringsKt.toIntOrNull(binding.edtQuantity.getValue()) != null ? StringsKt.toIntOrNull(binding.edtQuantity.getValue()) : 0;
        // A missing prescribed quantity counts as 0. An input of 0 then closes the dialog without
        // confirmation.
        double quantity = dialog.medicine != null && dialog.medicine.getPrescriptionDetail() != null && dialog.medicine.getPrescriptionDetail().getQuantity() != null ? dialog.medicine.getPrescriptionDetail().getQuantity() : 0;

        // A match with the prescription closes the dialog at once, and any difference asks for
        // confirmation first. Neither path saves anything or calls the listener.
        if (inputAmount == quantity) {
            dialog.dismiss();
        } else {
            dialog.showConfirmDialog();
        }
    }

    private void showConfirmDialog() {
        // On confirm, only this dialog is dismissed; no quantity is written and OnSaveListener is
        // not called.
        ConfirmEditOrderDialog bookingSummary = new ConfirmEditOrderDialog();
        bookingSummary.setListener(new ConfirmEditOrderDialog.EditOrderListener() {
            @Override
            public void onConfirm() {
                dismiss();
            }
        });
        // Shown through the child fragment manager, so it is attached to this dialog rather than
        // to its host.
        bookingSummary.show(getChildFragmentManager(), null);
    }

    static void onSaveClick(EditOrderDialog dialog, EditOrderBinding binding, View view) {
        // The dialog is dismissed before saving. The values below come from the binding captured
        // in setEvent, not from this.binding, which onDestroyView sets to null.
        dialog.dismiss();
        // The source follows the radio choice: the computed tvIntentAmount in days mode, otherwise
        // edtQuantity. Non-integer text is saved as 0.
        if (binding.radDay.isChecked()) {
            if (dialog.medicine != null) {
                dialog.medicine.setQuantity(StringsKt.toIntOrNull(binding.tvIntentAmount.getText().toString()) != null ? StringsKt.toIntOrNull(binding.tvIntentAmount.getText().toString()) : 0);
            }
        } else {
            if (dialog.medicine != null) {
                dialog.medicine.setQuantity(StringsKt.toIntOrNull(binding.edtQuantity.getValue()) != null ? StringsKt.toIntOrNull(binding.edtQuantity.getValue()) : 0);
            }
        }

        // The listener receives the same Medicine instance that was just updated, or null when the
        // dialog had no medicine.
        if (dialog.listener != null) {
            dialog.listener.onSave(dialog.medicine);
        }
    }

    public final void setOnSaveListener(OnSaveListener listener) {
        this.listener = listener;
    }

    public static final class Factory {
        /**
         * The Medicine is stored as a Parcelable under the key medicine, which onCreate reads
         * back.
         */
        public final EditOrderDialog newInstance(Medicine medicine) {
            EditOrderDialog dialog = new EditOrderDialog();
            Bundle args = new Bundle();
            args.putParcelable("medicine", medicine);
            dialog.setArguments(args);
            return dialog;
        }

        private Factory() {
        }
    }

    /**
     * Throws NullPointerException when binding is null, which is the case before onCreateView and
     * after onDestroyView.
     */
    private EditOrderBinding requireBinding() {
        EditOrderBinding current = this.binding;
        Objects.requireNonNull(current);
        return current;
    }
}
