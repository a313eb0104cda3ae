/*
 * Handles a date picked in the calendar dialog by updating the owning appointment-time fragment
 * through its static accessors. It stores the picked item and that day's time slots on the
 * fragment, then picks the first slot that starts after now and is not full. It pushes the date
 * and slot into the shared view model's LiveData and writes the slot text and a day/month label
 * into the bound views. Last, it restyles the day tiles. The fragment's binding must still exist
 * when a date arrives, because getBinding goes through requireBinding.
 */
package app.appointment2;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import binding.AppointmentTimeBinding;

import calendar.CalendarItem;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ClinicScheduleViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vn.fenmelio.velsaren.model.TimeSlot;

public final class AppointmentDateListener implements CalendarDialogFragment.OnDateSelectedListener {
    /**
     * Owning fragment; all reads and writes go through its static accessors because its state is
     * private.
     */
    final AppointmentTimeFragment fragment;

    public AppointmentDateListener(AppointmentTimeFragment appointmentTimeFragment) {
        this.fragment = appointmentTimeFragment;
    }

    @Override
    public void onDateSelected(CalendarItem calendarItem) {
        Intrinsics.checkNotNullParameter(calendarItem, "item");
        AppointmentTimeFragment.setSelectedItem(this.fragment, calendarItem);
        AppointmentTimeFragment.setTimeSlots(this.fragment, calendarItem.getTimeSlots());
        // The slot is re-chosen on every new date: the first slot in list order that starts after
        // now and is not full, or null when the item has no slots or none qualifies.
        AppointmentTimeFragment.setSelectedTimeSlot(this.fragment, AppointmentTimeFragment.findFirstAvailableSlotOf(this.fragment, AppointmentTimeFragment.getTimeSlots(this.fragment)));

        MutableLiveData<TimeSlot> selectedDate;
        MutableLiveData<Date> errorMessage;
        ClinicScheduleViewModel viewModel = AppointmentTimeFragment.getViewModel(this.fragment);
        if (viewModel != null) {
            // Despite the local name, this is the view model's selectedDate LiveData; it receives
            // the date of the item just stored. A null view model skips the update.
            errorMessage = viewModel.selectedDate;
        } else {
            errorMessage = null;
        }
        if (errorMessage != null) {
            CalendarItem selectedItem = AppointmentTimeFragment.getSelectedItem(this.fragment);
            errorMessage.setValue(selectedItem != null ? selectedItem.getDate() : null);
        }
        ClinicScheduleViewModel viewModel2 = AppointmentTimeFragment.getViewModel(this.fragment);
        if (viewModel2 != null) {
            selectedDate = viewModel2.selectedSlot;
        } else {
            selectedDate = null;
        }
        if (selectedDate != null) {
            selectedDate.setValue(AppointmentTimeFragment.getSelectedTimeSlot(this.fragment));
        }
        AppointmentTimeBinding binding$p = AppointmentTimeFragment.getBinding(this.fragment);
        TimeSlot selectedTimeSlot = AppointmentTimeFragment.getSelectedTimeSlot(this.fragment);
        // A null slot sets null text, which clears the pick-time label.
        binding$p.tvPickTime.setText(selectedTimeSlot != null ? selectedTimeSlot.getTimeDisplay() : null);

        TextView dateToOtherDay = AppointmentTimeFragment.getBinding(this.fragment).tvDateToOtherDay;
        Date date = calendarItem.getDate();
        String str;
        if (date == null) {
            str = "";
        } else {
            String result;
            try {
                // dd/MM in the device locale, so the fifth of March shows as 05/03. A null date or
                // a formatting failure leaves the label empty.
                result = new SimpleDateFormat("dd/MM", Locale.getDefault()).format(date);
            } catch (Exception e) {
                result = "";
            }
            str = result;
        }

        dateToOtherDay.setText(str);
        CalendarItem selectedItem2 = AppointmentTimeFragment.getSelectedItem(this.fragment);
        // Compares the date to today and tomorrow by calendar day, so the matching fixed tile or
        // the other-day tile is highlighted.
        AppointmentTimeFragment.refreshSelectedDay(this.fragment, selectedItem2 != null ? selectedItem2.getDate() : null);
    }
}
