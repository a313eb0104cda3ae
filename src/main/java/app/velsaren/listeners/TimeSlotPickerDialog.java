/*
 * Bottom sheet that shows the start times of a list of time slots on a wheel and hands the chosen
 * time text and slot to a callback. TrackedEvent.create packs the slots, an optional preselected
 * slot and a today flag into the arguments. setupWheel reads them, disables past slots when the
 * day is today, fills the wheel, posts the initial position and tracks scroll and selection
 * changes. updateConfirmState sets the confirm button's text and enabled state, and onConfirmClick
 * acts only when that state and the scroll state allow. setOnTimePicker must be called before
 * confirming, or confirming throws.
 */
package app.velsaren.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.ui.dialog.TrackedBottomSheetFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import com.aigestudio.wheelpicker.WheelPicker.OnWheelChangeListener;
import kotlin.jvm.internal.Intrinsics;
import binding.TimePickerSheetBinding;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;

public final class TimeSlotPickerDialog extends TrackedBottomSheetFragment {
    /**
     * Receives the selected time text and slot. It must be set before confirm is pressed.
     */
    private Function2 onTimePicker;
    public static final TrackedEvent Companion = new TrackedEvent(null);
    private List<TimeSlot> timeSlots;
    private TimeSlot selectedSlot;
    /**
     * Last scroll state reported by the wheel. 0 means idle, and 1 and 2 are the wheel's other
     * states.
     */
    private int scrollState;
    private boolean selectedToday;
    private TimePickerSheetBinding binding;
    private ArrayList<String> times = new ArrayList<>();
    /**
     * Text of the slot the wheel last reported as selected. It stays empty until onWheelSelected
     * runs.
     */
    private String selectedTime = "";
    /**
     * Mirrors whether the current slot can be chosen. When false, confirm clicks are ignored.
     */
    private boolean confirmEnabled = true;
    /**
     * Cleared when the wheel reports state 1, and together with scrollState it gates confirmation.
     */
    private boolean scrollSettled = true;

    public static TimeSlotPickerDialog newInstance(ArrayList<TimeSlot> timeSlot, TimeSlot slot, boolean selectedToday) {
        return Companion.create(timeSlot, slot, selectedToday);
    }

    public final void setOnTimePickedListener(Function2<String, TimeSlot, kotlin.Unit> onTimePicked) {
        setOnTimePicker(onTimePicked);
    }

    public final void setOnTimePicker(Function2 onTimePicker) {
        Intrinsics.checkNotNullParameter(onTimePicker, "onTimePicker");
        this.onTimePicker = onTimePicker;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = TimePickerSheetBinding.inflate(inflater, viewGroup);
        return getBinding().rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The wheel is set up first so the slots, selection and confirm state exist before the
        // confirm button is wired.
        setupWheel();
        setupListeners();
    }

    private final void setupListeners() {
        getBinding().btnConfirm.setOnClickListener(new ClickRouter(4, this));
    }

    private final TimePickerSheetBinding getBinding() {
        TimePickerSheetBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void setupWheel() {
        try {
            Bundle arguments = getArguments();
            // Reads the arguments written by TrackedEvent.create. Without a bundle there are no
            // slots and the wheel is never filled.
            this.timeSlots = arguments != null ? arguments.getParcelableArrayList("time_slot") : null;
            Bundle arguments2 = getArguments();
            this.selectedSlot = arguments2 != null ? (TimeSlot) arguments2.getParcelable("time_slot_selected") : null;
            Bundle arguments3 = getArguments();
            this.selectedToday = arguments3 != null ? arguments3.getBoolean("selectedToday", false) : false;
            List<TimeSlot> list = this.timeSlots;
            if (list != null) {
                // The start-time list keeps the order of timeSlots, so one wheel position indexes
                // both lists.
                ArrayList<String> startTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (TimeSlot it : list) {
                    startTimes.add(it.getStartTimeName());
                }
                this.times = startTimes;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // Formatting and then parsing drops the date and the seconds, so now and each slot
                // start compare as times of day on the same base date. For example, 09:30:45
                // becomes 09:30.
                Date now = sdf.parse(sdf.format(new Date()));
                for (TimeSlot timeSlot : list) {
                    // Each start time must parse as HH:mm, and a ParseException leaves through
                    // sneakyThrow below.
                    Date date = sdf.parse(timeSlot.getStartTimeName());
                    if (this.selectedToday) {
                        // A slot is disabled unless it starts strictly after the current minute.
                        // At 09:30, a 09:30 slot is disabled and a 09:45 slot is enabled. On other
                        // days every slot is enabled.
                        timeSlot.setDisable(Boolean.valueOf(!date.after(now)));
                    } else {
                        timeSlot.setDisable(false);
                    }
                }
                getBinding().timeSpanPicker.setData(this.times);
                // With no preselected slot, the code finds the first slot that is explicitly
                // neither disabled nor full. A null isFull does not count as available.
                if (this.selectedSlot == null) {
                    IntRef firstPositionAvailable = new IntRef();
                    Iterator<TimeSlot> it2 = list.iterator();
                    int index = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            index = -1;
                            break;
                        }
                        TimeSlot next = it2.next();
                        if (Intrinsics.areEqual(next.isDisable(), Boolean.FALSE) && Intrinsics.areEqual(next.isFull(), Boolean.FALSE)) {
                            break;
                        }
                        index++;
                    }
                    firstPositionAvailable.element = index;
                    // When no slot is available the wheel falls back to position 0. An empty slot
                    // list makes the get below throw.
                    if (firstPositionAvailable.element == -1) {
                        firstPositionAvailable.element = 0;
                    }
                    // updateConfirmState does nothing unless the fragment is visible.
                    updateConfirmState(list.get(firstPositionAvailable.element));
                    this.selectedSlot = list.get(firstPositionAvailable.element);
                    TimeSlot timeSlot2 = this.selectedSlot;
                    if (timeSlot2 != null) {
                        // Stores the position on the slot itself, so the posted action and later
                        // restores can read it from selectedSlot.
                        timeSlot2.setPositionInList(firstPositionAvailable.element);
                    }
                    // Deferred through the wheel's message queue so it runs after this setup
                    // returns. ActionRunner case 0 then calls restoreSelection with the same
                    // IntRef.
                    getBinding().timeSpanPicker.post(new ActionRunner(0, this, firstPositionAvailable));
                } else {
                    // A preselected slot is restored from its own positionInList, which the caller
                    // must already have set.
                    getBinding().timeSpanPicker.post(() -> restoreSavedSelection(this));
                }
                getBinding().timeSpanPicker.setOnWheelChangeListener(new OnWheelChangeListener() {
                    @Override
                    public void onWheelScrolled(int offset) {
                    }

                    @Override
                    public void onWheelScrollStateChanged(int state) {
                        // State 1 clears scrollSettled, and no state in this listener sets it
                        // back; only setScrollSettled does.
                        if (state == 0) {
                            TimeSlotPickerDialog.this.scrollState = 0;
                        } else if (state == 1) {
                            TimeSlotPickerDialog.this.scrollState = 1;
                            TimeSlotPickerDialog.this.scrollSettled = false;
                        } else if (state == 2) {
                            TimeSlotPickerDialog.this.scrollState = 2;
                        }
                    }

                    @Override
                    public void onWheelSelected(int position) {
                        ArrayList arrayList2;
                        arrayList2 = TimeSlotPickerDialog.this.times;
                        // position indexes times and list alike because both have the same order.
                        Object obj = arrayList2.get(position);
                        Intrinsics.checkNotNullExpressionValue(obj, "times[position]");
                        TimeSlotPickerDialog.this.selectedTime = (String) obj;
                        List list2 = list;
                        TimeSlotPickerDialog.this.selectedSlot = (TimeSlot) list2.get(position);
                        TimeSlot timeSlot3 = TimeSlotPickerDialog.this.selectedSlot;
                        if (timeSlot3 != null) {
                            timeSlot3.setPositionInList(position);
                        }
                        // Enables or disables confirm for the newly selected slot.
                        TimeSlotPickerDialog.this.updateConfirmState((TimeSlot) list2.get(position));
                    }
                });
            }
            this.scrollState = 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final void selectSavedPosition(TimeSlotPickerDialog timeSlotPickerDialog) {
        Intrinsics.checkNotNullParameter(timeSlotPickerDialog, "this$0");
        WheelPicker wheelPicker = timeSlotPickerDialog.getBinding().timeSpanPicker;
        TimeSlot timeSlot = timeSlotPickerDialog.selectedSlot;
        // selectedSlot is non-null here, because setupWheel posts this action only when a slot was
        // preselected.
        Intrinsics.checkNotNull(timeSlot);
        wheelPicker.setSelectedItemPosition(timeSlot.getPositionInList());
    }

    private static final void selectInitialPosition(TimeSlotPickerDialog timeSlotPickerDialog, IntRef intRef) {
        Intrinsics.checkNotNullParameter(timeSlotPickerDialog, "this$0");
        Intrinsics.checkNotNullParameter(intRef, "$firstPositionAvailable");
        TimeSlot timeSlot = timeSlotPickerDialog.selectedSlot;
        // setupWheel sets selectedSlot before posting, so the slot's stored position normally
        // takes precedence over the IntRef.
        int position = timeSlot != null ? timeSlot.getPositionInList() : intRef.element;
        timeSlotPickerDialog.getBinding().timeSpanPicker.setSelectedItemPosition(position);
    }

    private final void updateConfirmState(TimeSlot slot) {
        if (!isVisible()) {
            return;
        }
        // Disabled is checked before full, so a past slot that is also full shows the time-up
        // text.
        if (Intrinsics.areEqual((Object) slot.isDisable(), (Object) true)) {
            getBinding().btnConfirm.setEnabled(false);
            getBinding().btnConfirm.setText(getString(R.string.appointment_time_up));
            this.confirmEnabled = false;
        } else if (Intrinsics.areEqual((Object) slot.isFull(), (Object) true)) {
            getBinding().btnConfirm.setEnabled(false);
            getBinding().btnConfirm.setText(getString(R.string.appointment_full));
            this.confirmEnabled = false;
        } else {
            getBinding().btnConfirm.setEnabled(true);
            getBinding().btnConfirm.setText(getString(R.string.select));
            this.confirmEnabled = true;
        }
    }

    private static final void onConfirmClick(TimeSlotPickerDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Confirm needs an available slot and either an idle wheel or a settled scroll. Otherwise
        // the click does nothing and the sheet stays open.
        if (dialog.confirmEnabled && (dialog.scrollState == 0 || dialog.scrollSettled)) {
            Function2 onTimePicker = dialog.onTimePicker;
            if (onTimePicker == null) {
                // Throws UninitializedPropertyAccessException when setOnTimePicker was never
                // called.
                Intrinsics.throwUninitializedPropertyAccessException("onTimePicker");
                throw null;
            }
            onTimePicker.invoke(dialog.selectedTime, dialog.selectedSlot);
            // The callback runs before the sheet is dismissed.
            dialog.dismiss();
        }
    }

    /**
     * Static accessors that expose private state to other classes in the package.
     */
    public static final ArrayList getTimes(TimeSlotPickerDialog dialog) {
        return dialog.times;
    }

    public static final void setScrollState(TimeSlotPickerDialog dialog, int scrollState) {
        dialog.scrollState = scrollState;
    }

    public static final void setScrollSettled(TimeSlotPickerDialog dialog, boolean scrollSettled) {
        dialog.scrollSettled = scrollSettled;
    }

    public static final void setSelectedTime(TimeSlotPickerDialog dialog, String selectedTime) {
        dialog.selectedTime = selectedTime;
    }

    public static final void setSelectedSlot(TimeSlotPickerDialog dialog, TimeSlot selectedSlot) {
        dialog.selectedSlot = selectedSlot;
    }

    public static void restoreSavedSelection(TimeSlotPickerDialog dialog) {
        selectSavedPosition(dialog);
    }

    public static void restoreSelection(TimeSlotPickerDialog dialog, IntRef firstPositionAvailable) {
        selectInitialPosition(dialog, firstPositionAvailable);
    }

    /**
     * Static entry point through which a confirm click reaches the private handler.
     */
    public static void handleConfirmClick(TimeSlotPickerDialog dialog, View view) {
        onConfirmClick(dialog, view);
    }

    public static final void accessUpdateConfirmState(TimeSlotPickerDialog dialog, TimeSlot slot) {
        dialog.updateConfirmState(slot);
    }

    public static final TimeSlot getSelectedSlot(TimeSlotPickerDialog dialog) {
        return dialog.selectedSlot;
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class TrackedEvent {
        private TrackedEvent() {
        }

        public TrackedEvent(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * selectedToday decides whether past start times are disabled. slot may be null, and then
         * the first available slot is selected.
         */
        public final TimeSlotPickerDialog create(ArrayList<TimeSlot> timeSlot, TimeSlot slot, boolean selectedToday) {
            Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
            TimeSlotPickerDialog dialog = new TimeSlotPickerDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("time_slot", timeSlot);
            bundle.putParcelable("time_slot_selected", slot);
            bundle.putBoolean("selectedToday", selectedToday);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
