/*
 * Shows a bottom sheet with a wheel of time slots and a confirm button. getInstance packs the slot
 * list and the current selection into the arguments. onViewCreated runs initWheel, which fills the
 * wheel from the slots' display strings, places the selection and installs the listeners, and then
 * wires the confirm button. Every change of selection re-evaluates the button, which is disabled
 * with a reason text for a slot that has already started or is full. wheelState and confirmEnabled
 * decide whether a confirm tap hands selectedSlot to onTimePicker and closes the sheet.
 */
package app.appointment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.event.AppUtils;
import app.ui.dialog.TrackedBottomSheetFragment;

import binding.TimePickerSheetBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.TimeSlot;
import com.aigestudio.wheelpicker.WheelPicker.OnWheelChangeListener;

public final class TimeSlotPickerDialog extends TrackedBottomSheetFragment {
    public static final Companion Companion = new Companion();
    /**
     * Confirm passes the selected slot to this callback as its second argument.
     */
    private Function2 onTimePicker;
    private List<TimeSlot> timeSlots;
    private TimeSlot selectedSlot;
    private int wheelState; // last scroll state reported by the wheel
    private boolean isSelectedToday;
    private TimePickerSheetBinding binding;
    private ArrayList<String> timeDisplays = new ArrayList<>();
    /**
     * Starts true and is only ever set to false, which happens when the wheel reports state 1.
     */
    private boolean confirmEnabled = true;

    /**
     * The checks are ordered, so a start time before now wins over a full slot: a past slot that
     * is also full shows the time-up text. Any exception from parsing the start time is rethrown
     * unchecked.
     */
    private final void updateConfirmButton(TimeSlot timeSlot) {
        try {
            // Skipped when there is no view binding, so the button is not touched without a view.
            if (binding != null) {
                Date selectedDate = AppUtils.dateTimeFormat.parse(timeSlot != null ? timeSlot.getAppStartTime() : null);
                if (selectedDate != null && selectedDate.before(Calendar.getInstance().getTime())) {
                    getBinding().btnConfirm.setEnabled(false);
                    getBinding().btnConfirm.setText(getString(R.string.appointment_time_up));
                } else if (timeSlot != null && timeSlot.isFull()) {
                    getBinding().btnConfirm.setEnabled(false);
                    getBinding().btnConfirm.setText(getString(R.string.appointment_no_vacancy));
                } else {
                    getBinding().btnConfirm.setEnabled(true);
                    getBinding().btnConfirm.setText(getString(R.string.select));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void onConfirmClicked(TimeSlotPickerDialog dialog, View view) {
        // A tap goes through when wheelState is 0 or confirmEnabled is still true. confirmEnabled
        // never becomes true again, so after the first state 1 a tap works only while the wheel
        // reports 0; a later state 2, for example, blocks it.
        if (dialog.wheelState == 0 || dialog.confirmEnabled) {
            Function2 callback = dialog.onTimePicker;
            // selectedSlot is null here when the slot list is empty or absent.
            callback.invoke("", dialog.selectedSlot);
            dialog.dismiss();
        }
    }

    /**
     * Reads all three arguments and then builds the wheel and its listeners. This needs the
     * binding, so it runs from onViewCreated.
     */
    private final void initWheel() {
        Bundle arguments = getArguments();
        this.timeSlots = arguments != null ? arguments.getParcelableArrayList("time_slot") : null;
        Bundle arguments1 = getArguments();
        selectedSlot = arguments1 != null ? (TimeSlot) arguments1.getParcelable("time_slot_selected") : null;
        Bundle arguments2 = getArguments();
        isSelectedToday = arguments2 != null ? arguments2.getBoolean("selectedToday", false) : false;
        List<TimeSlot> slots = this.timeSlots;
        if (slots != null) {
            // Appends in slot order, so wheel position i and timeSlots index i name the same slot.
            for (TimeSlot slot : slots) {
                timeDisplays.add(slot.getTimeDisplay());
            }
        }
        List<TimeSlot> slots1 = this.timeSlots;
        Integer selectedIndex;
        if (slots1 != null) {
            // indexOf gives -1 when the selection is not in the list; that case takes the default
            // branch below.
            selectedIndex = slots1.indexOf(selectedSlot);
        } else {
            selectedIndex = null;
        }
        getBinding().timeSpanPicker.setData(timeDisplays);
        // Only a positive index keeps the passed selection. Index 0 also takes the else branch,
        // where selectedSlot becomes the first slot, which is the same one. getOrNull gives null
        // for an empty list, and a missing list yields null too.
        if (selectedIndex != null && selectedIndex.intValue() > 0) {
            getBinding().timeSpanPicker.f(selectedIndex, false);
        } else {
            getBinding().timeSpanPicker.f(0, false);
            List<TimeSlot> slots2 = this.timeSlots;
            selectedSlot = slots2 != null ? (TimeSlot) CollectionsKt.getOrNull(slots2, 0) : null;
        }
        // Sets the button for the initial slot before any wheel event arrives.
        updateConfirmButton(selectedSlot);
        getBinding().timeSpanPicker.setOnWheelChangeListener(new OnWheelChangeListener() {
            @Override
            public void onWheelScrollStateChanged(int state) {
                // The values 0, 1 and 2 are stored, and 1 also clears confirmEnabled. Any other
                // value leaves wheelState unchanged.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            wheelState = 2;
                        }
                    } else {
                        wheelState = 1;
                        confirmEnabled = false;
                    }
                } else {
                    wheelState = 0;
                }
            }

            @Override
            public void onWheelSelected(int position) {
                List list = timeSlots;
                // getOrNull stops an out-of-range position from throwing; the slot becomes null
                // instead.
                selectedSlot = list != null ? (TimeSlot) CollectionsKt.getOrNull(list, position) : null;
                updateConfirmButton(selectedSlot);
            }

            @Override
            public void onWheelScrolled(int offset) {}
        });
        // Reset after the listener is attached, so the first confirm check starts from 0.
        wheelState = 0;
    }

    public final void setOnTimePicker(Function2 onTimePicker) {
        this.onTimePicker = onTimePicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TimePickerSheetBinding.inflate(inflater, container);
        return getBinding().rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initWheel sets the button's enabled state before the click listener is attached.
        initWheel();
        setupConfirmButton();
    }

    private final void setupConfirmButton() {
        getBinding().btnConfirm.setOnClickListener(view -> onConfirmClicked(this, view));
    }

    private final TimePickerSheetBinding getBinding() {
        return binding;
    }

    /**
     * The generic cast is erased at runtime, so the throwable is rethrown as it is without a
     * checked-exception declaration. The RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * putParcelableArrayList needs an ArrayList, hence the copy. A null list leaves the key
         * absent, so initWheel reads null and the wheel gets no items. The selectedToday flag that
         * initWheel reads is not set here, so it defaults to false.
         */
        public final TimeSlotPickerDialog getInstance(List<TimeSlot> timeSlots, TimeSlot selectedSlot) {
            TimeSlotPickerDialog dialog = new TimeSlotPickerDialog();
            Bundle bundle = new Bundle();
            if (timeSlots != null) {
                bundle.putParcelableArrayList("time_slot", new ArrayList<>(timeSlots));
            }
            bundle.putParcelable("time_slot_selected", selectedSlot);
            dialog.setArguments(bundle);
            return dialog;
        }

        private Companion() {}
    }
}
