/*
 * Drives an appointment time screen with three day tiles (today, tomorrow, or another day from a
 * calendar dialog), a time-slot picker and a symptom field. Its selections are mirrored into a
 * ClinicScheduleViewModel that is scoped to the hosting activity. onViewCreated runs initView,
 * setEvent and addObserver in that order. The date-options observer then requests the clinic's
 * working times for the span of offered dates. Each working-time emission either restores an
 * existing appointment or simulates a tap on today. Each day choice looks up that date's slots in
 * the working times, picks a slot, and writes the date and slot back to the view model.
 */
package app.appointment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import app.ui.click.BaseFragment;

import binding.AppointmentTimeBinding;

import calendar.CalendarItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.android.material.datepicker.SchedulerHelper;

import app.animation.parse.KeyboardUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.event.AppUtils;
import app.event.UserPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import observers.ConsumerPair;

import reactive.Flow;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ClinicScheduleCallback;
import app.viewmodel.ClinicScheduleViewModel;
import app.viewmodel.ConsumerAdapter2;
import app.viewmodel.ErrorDispatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AppDate;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.ClinicWorkingTime;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.TimeSlot;

public final class AppointmentTimeFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroy; requireBinding fails fast when it is null.
     */
    private AppointmentTimeBinding binding;
    /**
     * Copy of the latest dateOptions list; its first and last entries bound the working-time
     * request.
     */
    private ArrayList<CalendarItem> bookingCalendarData;
    private ClinicScheduleViewModel viewModel;
    /**
     * Resolved in onViewCreated; it stays 0 until then, so the tiles must not be styled earlier.
     */
    private int normalTextColor;
    private int selectedTextColor;
    /**
     * Latest working times from the view model. It is null until the first emission, and until
     * then the today and tomorrow clicks only restyle the tiles.
     */
    private ClinicWorkingTime clinicWorkingTime;
    /**
     * Calendar entry for the chosen day; it is handed to the calendar dialog as its preselection.
     */
    private CalendarItem selectedItem;
    private TimeSlot selectedTimeSlot;
    /**
     * Written only by selectToday and selectTomorrow.
     */
    private Date selectedDate;
    /**
     * Both captured once in initView with the current time of day, not midnight.
     */
    private Date todayDate;
    private Date tomorrowDate;
    /**
     * Slots of the chosen day; null when the working times have no entry for that day.
     */
    private List<TimeSlot> timeSlots;

    /**
     * The key is the date in UserPreferences.dateFormat with T00:00:00 appended, so an AppDate
     * string carrying any other time never matches. It returns a new list with the slots of the
     * first exact match, or null when nothing matches or there are no AppDates. The outer loop
     * ends after its first pass either way, because the inner loop already scans every entry.
     */
    private ArrayList<TimeSlot> findTimeSlotsForDate(Date date, ClinicWorkingTime clinicTime) {
        String appDate = UserPreferences.dateFormat.format(date) + "T00:00:00";

        ArrayList<TimeSlot> slots = null;

        for (AppDate item : clinicTime.getAppDates()) {
            List<AppDate> t = new ArrayList<>();
            for (AppDate element : clinicTime.getAppDates()) {
                if (Intrinsics.areEqual(element.getAppDate(), appDate)) {
                    t.add(element);
                }
            }
            if (!t.isEmpty()) {
                slots = new ArrayList<>();
                // The slots are copied into a fresh list, so adding to or removing from the result
                // leaves the working-time data untouched.
                slots.addAll(t.get(0).getTimeSlots());
                break;
            }
        }
        return slots;
    }

    /**
     * Walks the slots in list order and returns the first one that starts after the current moment
     * and is not full. It returns null for a null or empty list, or when none qualifies. A start
     * time that AppUtils.dateTimeFormat cannot parse propagates as the checked ParseException
     * through sneakyThrow.
     */
    private TimeSlot findFirstAvailableSlot(List<TimeSlot> slots) {
        if (slots != null) {
            for (TimeSlot item : slots) {
                TimeSlot text = item;
                Date parse;
                try {
                    parse = AppUtils.dateTimeFormat.parse(text.getAppStartTime());
                } catch (ParseException e) {
                    throw sneakyThrow(e);
                }
                // Now is read again on every iteration. Because after is strict, a slot starting
                // exactly now counts as expired.
                boolean isNotExpired = parse != null && parse.after(Calendar.getInstance().getTime());
                boolean isAvailable = !text.isFull();
                if (isNotExpired && isAvailable) {
                    return text;
                }
            }
            return null;

        }
        return null;
    }

    /**
     * Compares by day only: both sides are formatted as dd/MM/yyyy in Locale.US, so two different
     * times on the same day match. Any date that is neither today nor tomorrow highlights the
     * other-day tile.
     */
    private void updateSelectedDay(Date selectedDate) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        String nd = dateFormat.format(selectedDate);
        String td = dateFormat.format(todayDate);

        if (Intrinsics.areEqual(nd, td)) {
            selectToday();
        } else if (Intrinsics.areEqual(nd, dateFormat.format(tomorrowDate))) {
            selectTomorrow();
        } else {
            selectOtherDay();
        }
    }

    /**
     * The three select methods keep exactly one tile highlighted: each one styles its own tile and
     * resets the other two.
     */
    private void selectToday() {
        // Đặt ngày được chọn là hôm nay
        selectedDate = todayDate;

        // Cập nhật giao diện để hiển thị lựa chọn (ví dụ: thay đổi nền hoặc màu sắc của các view)
        highlightToday();

        // Reset các lựa chọn khác
        resetTomorrow();
        resetOtherDay();
    }

    private void selectTomorrow() {
        // Đặt ngày được chọn là ngày mai
        selectedDate = tomorrowDate;

        // Cập nhật giao diện để hiển thị lựa chọn (ví dụ: thay đổi nền hoặc màu sắc của các view)
        highlightTomorrow();

        // Reset các lựa chọn khác
        resetToday();
        resetOtherDay();
    }

    private void selectOtherDay() {

        // Cập nhật giao diện để hiển thị lựa chọn (ví dụ: thay đổi nền hoặc màu sắc của các view)
        highlightOtherDay();

        // Reset các lựa chọn khác
        resetToday();
        resetTomorrow();
    }

    /**
     * Uses the selected background and selectedTextColor; resetToday reverses both.
     */
    private void highlightToday() {
        binding.llToday.setBackgroundResource(R.drawable.bg_day_selected);
        binding.tvToDay.setTextColor(selectedTextColor);
        binding.tvDateToDay.setTextColor(selectedTextColor);
    }

    private void resetToday() {
        binding.llToday.setBackgroundResource(R.drawable.bg_day_default);
        binding.tvToDay.setTextColor(normalTextColor);
        binding.tvDateToDay.setTextColor(normalTextColor);
    }

    private void highlightTomorrow() {
        binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_selected);
        binding.tvTomorrow.setTextColor(selectedTextColor);
        binding.tvDateToTomorrow.setTextColor(selectedTextColor);
    }

    private void resetTomorrow() {
        binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_default);
        binding.tvTomorrow.setTextColor(normalTextColor);
        binding.tvDateToTomorrow.setTextColor(normalTextColor);
    }

    /**
     * Unlike the fixed tiles, the other-day tile also swaps the plus icon for its date label.
     */
    private void highlightOtherDay() {
        AppointmentTimeBinding binding = requireBinding();
        binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_selected);
        binding.tvDateOtherDay.setTextColor(selectedTextColor);
        binding.tvDateToOtherDay.setTextColor(selectedTextColor);
        binding.tvDateToOtherDay.setVisibility(View.VISIBLE);
        binding.imvPlus.setVisibility(View.GONE);
    }

    /**
     * Hides the date label again and restores the plus icon, but leaves the label's text color as
     * it was.
     */
    private void resetOtherDay() {
        AppointmentTimeBinding binding = requireBinding();
        binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_default);
        binding.tvDateOtherDay.setTextColor(normalTextColor);
        binding.tvDateToOtherDay.setVisibility(View.GONE);
        binding.imvPlus.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one calendar day to now and keeps the time of day. Calendar rolls over month and year
     * ends, so the last day of December yields the first of January.
     */
    private Date getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1); // Tăng thêm 1 ngày để đạt ngày tiếp theo
        return calendar.getTime(); // Trả về ngày tiếp theo dưới dạng Date
    }

    /**
     * Today and tomorrow are fixed here, so the tiles keep these dates until the view is
     * recreated, even across midnight.
     */
    private void initView() {
        this.todayDate = Calendar.getInstance().getTime();
        this.tomorrowDate = getTomorrowDate();


        TextView textViewToDay = requireBinding().tvDateToDay;
        String text = "";
        if (todayDate != null) {
            try {
                // dd/MM in the device locale; a formatting failure leaves the label empty rather
                // than crashing.
                DateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
                text = dateFormat.format(todayDate);
            } catch (Exception e) {
                text = "";
            }
        }
        textViewToDay.setText(text);


        TextView textViewTomorrow = requireBinding().tvDateToTomorrow;

        String text2 = "";
        if (tomorrowDate != null) {
            try {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
                text2 = dateFormat.format(tomorrowDate);
            } catch (Exception e) {
                text2 = "";
            }
        }
        textViewTomorrow.setText(text2);

    }

    /**
     * Registers one OrderItemEvents per clickable view; each is built with this fragment and a
     * distinct index from 0 to 4.
     */
    private void setEvent() {
        requireBinding().rootLayout.setOnClickListener(new OrderItemEvents(this, 0));

        requireBinding().llToday.setOnClickListener(new OrderItemEvents(this, 1));
        requireBinding().llTomorrow.setOnClickListener(new OrderItemEvents(this, 2));
        requireBinding().llOtherDay.setOnClickListener(new OrderItemEvents(this, 3));
        requireBinding().tvPickTime.setOnClickListener(new OrderItemEvents(this, 4));
    }

    /**
     * Throws a NullPointerException through Intrinsics.checkNotNull when called before
     * onCreateView or after onDestroy.
     */
    private final AppointmentTimeBinding requireBinding() {
        AppointmentTimeBinding appointmentTimeBinding = this.binding;
        Intrinsics.checkNotNull(appointmentTimeBinding);
        return appointmentTimeBinding;
    }

    /**
     * Registers three observers on the view lifecycle: working times, symptom text and date
     * options. A date-options emission starts a working-time request, and the request's result is
     * handed to ClinicScheduleCallback.
     */
    private final void addObserver() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Scoping to the activity returns the same instance to every caller in that activity, so
        // selections outlive this fragment's view.
        ClinicScheduleViewModel viewModel2 = (ClinicScheduleViewModel) new ViewModelProvider(requireActivity).get(ClinicScheduleViewModel.class);
        this.viewModel = viewModel2;

        LiveData<ClinicWorkingTime> clinicTime = viewModel2.clinicTime;
        if (clinicTime != null) {
            LifecycleOwner mainActivity = getViewLifecycleOwner();
            final class ClinicTimeObserver extends Lambda implements Function1 {

                ClinicTimeObserver() {
                    super(1);
                }

                /**
                 * Runs on each working-time emission. Without an existing appointment it simulates
                 * a tap on today. Otherwise it restores the appointment's day, the slot matching
                 * its start and end, and the view model's date and slot.
                 */
                public final void onClinicTimeChanged(ClinicWorkingTime workingTime) {
                    clinicWorkingTime = workingTime;

                    ClinicScheduleViewModel clinicScheduleViewModel = viewModel;
                    LiveData<Appointment> appointmentData = clinicScheduleViewModel != null ? clinicScheduleViewModel.appointment : null;
                    Appointment temp = appointmentData != null ? appointmentData.getValue() : null;

                    if (temp == null) {
                        // performClick runs the listener registered in setEvent, so the default
                        // selection follows the same path as a user tap.
                        binding.llToday.performClick();
                        return;
                    }



                    String start = temp.getAppStartTime();

                    Date parse;
                    try {
                        // Only the leading yyyy-MM-dd part is used, because DateFormat.parse stops
                        // after the pattern and ignores trailing time text; the result is midnight
                        // of that day. A null start time leaves parse null, and the check below
                        // then throws.
                        parse = start != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(start) : null;
                    } catch (ParseException e) {
                        throw sneakyThrow(e);
                    }
                    Intrinsics.checkNotNull(parse);

                    ClinicWorkingTime clinicWorkingTime = AppointmentTimeFragment.this.clinicWorkingTime;
                    Intrinsics.checkNotNull(clinicWorkingTime);


                    // Replaces the slot list with the appointment day's slots; it is null when the
                    // working times lack that day.
                    timeSlots = findTimeSlotsForDate(parse, clinicWorkingTime);

                    // Tìm khung giờ trùng với lịch hẹn hiện có
                    TimeSlot find = null;
                    if (timeSlots != null) {
                        for (TimeSlot slot : timeSlots) {
                            // A slot matches only when both its start and end strings equal the
                            // appointment's exactly; with no match, selectedTimeSlot becomes null
                            // and the label is cleared.
                            if (Intrinsics.areEqual(slot.getAppStartTime(), temp.getAppStartTime())
                                    && Intrinsics.areEqual(slot.getAppEndTime(), temp.getAppEndTime())) {
                                find = slot;
                                break;
                            }
                        }
                    }


                    selectedTimeSlot = find;

                    binding.tvPickTime.setText(selectedTimeSlot != null ? selectedTimeSlot.getTimeDisplay() : null);

                    String dateText = "";
                    try {
                        DateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
                        dateText = dateFormat.format(parse);
                    } catch (Exception e) {
                        dateText = "";
                    }
                    // The appointment's day goes into the other-day label; updateSelectedDay below
                    // decides whether that label is shown.
                    binding.tvDateToOtherDay.setText(dateText);

                    // Wraps the parsed day so the calendar dialog opens with it preselected.
                    selectedItem = new CalendarItem(parse, null, false, null, false, 30, null);

                    ClinicScheduleViewModel clinicScheduleViewModel22 = viewModel;
                    MutableLiveData<Date> mutableLiveData = clinicScheduleViewModel22 != null ? clinicScheduleViewModel22.selectedDate : null;
                    if (mutableLiveData != null) {
                        CalendarItem calendarItem = selectedItem;
                        mutableLiveData.setValue(calendarItem != null ? calendarItem.getDate() : null);
                    }

                    ClinicScheduleViewModel clinicScheduleViewModel2 = viewModel;
                    MutableLiveData<TimeSlot> mutableLiveData2 = clinicScheduleViewModel2 != null ? clinicScheduleViewModel2.selectedSlot : null;
                    if (mutableLiveData2 != null) {
                        mutableLiveData2.setValue(selectedTimeSlot);
                    }

                    // Cập nhật ngày được chọn
                    updateSelectedDay(parse);
                }

                @Override
                public Object invoke(Object p1) {
                    onClinicTimeChanged((ClinicWorkingTime) p1);
                    return Unit.INSTANCE;
                }
            }

            // FunctionObserver adapts the lambda class to LiveData's Observer. Binding it to the
            // view lifecycle stops delivery once the view is destroyed.
            clinicTime.observe(mainActivity, new FunctionObserver(new ClinicTimeObserver()));
        }

        // Quan sát chuỗi hiển thị
        ClinicScheduleViewModel symptomViewModel = viewModel;
        if (symptomViewModel != null) {
            LiveData<String> symptom = symptomViewModel.symptom;
            if (symptom != null) {
                final class SymptomObserver extends Lambda implements Function1 {
                    SymptomObserver() {
                        super(1);
                    }

                    /**
                     * Each emission replaces the field's whole text; a null value shows an empty
                     * field.
                     */
                    public final void invoke(String displayText) {
                        // Cập nhật TextView với chuỗi hiển thị
                        binding.edtSymptom.setText(displayText);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        invoke((String) p1);
                        return Unit.INSTANCE;
                    }
                }
                symptom.observe(getViewLifecycleOwner(), new FunctionObserver(new SymptomObserver()));
            }
        }

        ClinicScheduleViewModel calendarViewModel = viewModel;
        if (calendarViewModel != null) {
            LiveData<ArrayList<CalendarItem>> calendarData = calendarViewModel.dateOptions;
            if (calendarData != null) {
                final class CalendarDataObserver extends Lambda implements Function1 {
                    CalendarDataObserver() {
                        super(1);
                    }

                    /**
                     * Each emission replaces bookingCalendarData with a copy of the list. When the
                     * list is non-empty, it requests working times from the first entry's date to
                     * the last entry's, both in UserPreferences.dateFormat, so the range is right
                     * only when the list is ordered by date. An empty list sends no request.
                     */
                    public final void invoke(ArrayList<CalendarItem> items) {


                        // Xử lý dữ liệu đã tải
                        bookingCalendarData = new ArrayList<>();
                        bookingCalendarData.addAll(items);

                        ClinicScheduleViewModel clinicViewModel = viewModel;

                        if (clinicViewModel != null) {
                            // Lấy mã phòng khám từ viewModel
                            ClinicScheduleViewModel viewModel = AppointmentTimeFragment.this.viewModel;
                            LiveData<DetailClinic> serviceList1 = null;
                            if (viewModel != null) {
                                serviceList1 = viewModel.clinic;
                            }
                            // A missing clinic or clinic value gives a null code, which is still
                            // passed to the request.
                            String clinicCode = serviceList1 != null && serviceList1.getValue() != null ? serviceList1.getValue().getCode() : null;

                            // Lấy ngày đầu tiên và cuối cùng của danh sách
                            if (!bookingCalendarData.isEmpty()) {
                                DateFormat dateFormat = UserPreferences.dateFormat;
                                String startDate = dateFormat.format(CollectionsKt.first(bookingCalendarData).getDate());
                                String endDate = dateFormat.format(CollectionsKt.last(bookingCalendarData).getDate());

                                CompositeDisposable compositeDisposable = clinicViewModel.getCompositeDisposable();

                                // Gọi API để lấy lịch làm việc phòng khám
                                Flow<ClinicWorkingTime> clinicTimes = ApiProvider.provideApi(clinicViewModel.getApplication()).getClinicWorkingTimes(clinicCode, startDate, endDate);
                                Flow clinicTimesResult = SchedulerHelper.applySchedulers(clinicTimes, clinicTimes, AndroidSchedulers.mainThread(), 0);

                                // Đăng ký consumer
                                ClinicScheduleCallback consumer = new ClinicScheduleCallback(clinicViewModel, 0);
                                // Successes are routed to ClinicScheduleCallback and failures to
                                // ErrorDispatcher; each is wrapped in a ConsumerAdapter2, and the
                                // two are paired into one subscriber.
                                ConsumerAdapter2 consumer2 = new ConsumerAdapter2(3, consumer);
                                ErrorDispatcher errorConsumer = new ErrorDispatcher(23, clinicViewModel);

                                ConsumerAdapter2 errorConsumer2 = new ConsumerAdapter2(4, errorConsumer);

                                ConsumerPair consumerPair = new ConsumerPair(0, consumer2, errorConsumer2);
                                clinicTimesResult.subscribe(consumerPair);

                                // Thêm vào CompositeDisposable
                                compositeDisposable.add(consumerPair);

                            }
                        }

                    }

                    @Override
                    public Object invoke(Object p1) {
                        invoke((ArrayList<CalendarItem>) p1);
                        return Unit.INSTANCE;
                    }
                }
                calendarData.observe(getViewLifecycleOwner(), new FunctionObserver(new CalendarDataObserver()));
            }
        }
    }

    private static final void onPickTimeClick(AppointmentTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        TextView pickTimeTextView = this$0.requireBinding().tvPickTime;
        Intrinsics.checkNotNullExpressionValue(pickTimeTextView, "binding.tvPickTime");
        // Passes the label to ViewHelpers.disableBriefly before the picker opens.
        app.util.ViewHelpers.disableBriefly(pickTimeTextView);

        // Hiển thị dialog chọn thời gian
        this$0.showTimePicker();

    }

    /**
     * With no slots for the chosen day, it shows an error built from the clinic name and the view
     * model's selected date as dd/MM/yyyy, which is empty when unset. Otherwise it opens the slot
     * picker with the current slot preselected.
     */
    private final void showTimePicker() {

        if (timeSlots == null || timeSlots.isEmpty()) {
            // Hiển thị thông báo lỗi
            Date selectedDate = null;
            ClinicScheduleViewModel viewModel = this.viewModel;
            MutableLiveData<Date> serviceList = viewModel != null ? viewModel.selectedDate : null;
            if (serviceList != null) {
                selectedDate = serviceList.getValue();
            }
            String dateString = "";
            if (selectedDate != null) {
                try {
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    dateString = dateFormat.format(selectedDate);
                } catch (Exception e) {
                    dateString = "";
                }
            }


            ClinicScheduleViewModel viewModel1 = this.viewModel;
            LiveData<DetailClinic> listService = viewModel1 != null ? viewModel1.clinic : null;
            String serviceName = null;

            if (listService != null && listService.getValue() != null && listService.getValue() != null) {
                serviceName = listService.getValue().getName();
            }

            getString(R.string.appointment_clinic_not_working_format, serviceName, dateString);


            Object obj = null;

            ClinicScheduleViewModel viewModel2 = this.viewModel;
            LiveData<DetailClinic> srv1 = viewModel2 != null ? viewModel2.clinic : null;
            if (srv1 != null && srv1.getValue() != null && srv1.getValue() != null) {
                obj = srv1.getValue().getName();
            }
            // The clinic name comes from the view model's clinic LiveData and is null when either
            // the LiveData or its value is missing.
            showErrorDialog(getString(R.string.appointment_clinic_not_working_format, obj, dateString));

        } else {
            // Hiển thị dialog chọn giờ
            TimeSlotPickerDialog timePicker = TimeSlotPickerDialog.Companion.getInstance(timeSlots, selectedTimeSlot);

            class SlotSelectedCallback extends Lambda implements Function2 {
                SlotSelectedCallback() {
                    super(2);
                }

                // Xử lý sự kiện chọn giờ
                public final void onSlotSelected(String session, TimeSlot item) {
                    Intrinsics.checkNotNullParameter(session, "<anonymous parameter 0>");
                    binding.tvPickTime.setText(item != null ? item.getTimeDisplay() : null);

                    AppointmentTimeFragment.this.selectedTimeSlot = item;

                    ClinicScheduleViewModel clinicViewModel3 = AppointmentTimeFragment.this.viewModel;
                    MutableLiveData<TimeSlot> selectedDate = clinicViewModel3 != null ? clinicViewModel3.selectedSlot : null;
                    if (selectedDate != null) {
                        selectedDate.setValue(AppointmentTimeFragment.this.selectedTimeSlot);
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    onSlotSelected((String) p1, (TimeSlot) p2);
                    return Unit.INSTANCE;
                }
            }

            // The callback is attached before show, so a pick can never arrive without it.
            timePicker.setOnTimePicker(new SlotSelectedCallback());

            // Hiển thị dialog
            timePicker.show(getChildFragmentManager(), null);
        }
    }


    /**
     * The dialog receives the current working times, which may still be null before the first
     * emission, plus the current selection. A date picked in the dialog comes back through
     * AppointmentDateListener.
     */
    private static final void onOtherDayClick(AppointmentTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Hiển thị CalendarDialogFragment với dữ liệu đầu vào
        CalendarDialogFragment dialogFragment = CalendarDialogFragment.Companion.newInstance(this$0.clinicWorkingTime, this$0.selectedItem);

        // Hiển thị dialog
        dialogFragment.show(this$0.getChildFragmentManager(), null);

        // Lắng nghe sự thay đổi item được chọn
        dialogFragment.setDateSelectedListener(new AppointmentDateListener(this$0));
    }

    /**
     * Only hides the soft keyboard for the activity; no navigation happens here.
     */
    private static final void goBack(AppointmentTimeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardUtils.hideKeyboard(this$0.requireActivity());
    }

    /**
     * Without working times (before the first emission), only the tile styling changes, and
     * timeSlots, the slot and the view model keep their previous values. With working times,
     * today's slots are looked up, the first future open slot is chosen, and both the date and
     * slot are published.
     */
    private static final void onTodayClick(final AppointmentTimeFragment appointmentTimeFragment, View it) {
        Intrinsics.checkNotNullParameter(appointmentTimeFragment, "this$0");
        // Set ngày được chọn

        Date todayDate = appointmentTimeFragment.todayDate;
        if (todayDate != null) {
            ClinicWorkingTime clinicWorkingTime = appointmentTimeFragment.clinicWorkingTime;

            if (clinicWorkingTime != null) {
                Intrinsics.checkNotNull(clinicWorkingTime);


                appointmentTimeFragment.timeSlots = appointmentTimeFragment.findTimeSlotsForDate(todayDate, clinicWorkingTime);

                // Cập nhật lại selectedTimeSlot từ danh sách timeSlots mới

                appointmentTimeFragment.selectedTimeSlot = appointmentTimeFragment.findFirstAvailableSlot(appointmentTimeFragment.timeSlots);

                // Cập nhật ngày và khung giờ đã chọn trong viewModel
                ClinicScheduleViewModel clinicScheduleViewModel = appointmentTimeFragment.viewModel;

                if (clinicScheduleViewModel != null) {
                    MutableLiveData<Date> errorMessage = clinicScheduleViewModel.selectedDate;
                    if (errorMessage != null) {
                        // Publishes todayDate with the time of day captured in initView, not
                        // midnight.
                        errorMessage.setValue(appointmentTimeFragment.todayDate);
                    }
                }

                ClinicScheduleViewModel clinicScheduleViewModel2 = appointmentTimeFragment.viewModel;

                if (clinicScheduleViewModel2 != null) {
                    MutableLiveData<TimeSlot> selectedDate = clinicScheduleViewModel2.selectedSlot;
                    if (selectedDate != null) {
                        selectedDate.setValue(appointmentTimeFragment.selectedTimeSlot);
                    }
                }


                TimeSlot selectedTimeSlot = appointmentTimeFragment.selectedTimeSlot;
                appointmentTimeFragment.requireBinding().tvPickTime.setText(selectedTimeSlot != null ? selectedTimeSlot.getTimeDisplay() : null);
                Date today = appointmentTimeFragment.todayDate;
                Intrinsics.checkNotNull(today);
                // Rebuilds selectedItem so the calendar dialog opens on today.
                appointmentTimeFragment.selectedItem = new CalendarItem(today, null, false, null, false, 30, null);


            }
        }


        // Runs in every case, so the tile is highlighted even when no data could be loaded.
        appointmentTimeFragment.selectToday();
    }

    /**
     * Mirrors onTodayClick for tomorrowDate. Slots are still checked against the current moment,
     * so the choice is the first non-full slot that starts after now.
     */
    private static final void onTomorrowClick(final AppointmentTimeFragment appointmentTimeFragment, View it) {
        Intrinsics.checkNotNullParameter(appointmentTimeFragment, "this$0");

        Date tomorrowDate = appointmentTimeFragment.tomorrowDate;
        if (tomorrowDate != null) {
            ClinicWorkingTime clinicWorkingTime = appointmentTimeFragment.clinicWorkingTime;

            if (clinicWorkingTime != null) {
                Intrinsics.checkNotNull(clinicWorkingTime);


                appointmentTimeFragment.timeSlots = appointmentTimeFragment.findTimeSlotsForDate(tomorrowDate, clinicWorkingTime);

                // Cập nhật lại selectedTimeSlot từ danh sách timeSlots mới

                appointmentTimeFragment.selectedTimeSlot = appointmentTimeFragment.findFirstAvailableSlot(appointmentTimeFragment.timeSlots);

                // Cập nhật ngày và khung giờ đã chọn trong viewModel
                ClinicScheduleViewModel clinicScheduleViewModel = appointmentTimeFragment.viewModel;

                if (clinicScheduleViewModel != null) {
                    MutableLiveData<Date> errorMessage = clinicScheduleViewModel.selectedDate;
                    if (errorMessage != null) {
                        errorMessage.setValue(appointmentTimeFragment.tomorrowDate);
                    }
                }

                ClinicScheduleViewModel clinicScheduleViewModel2 = appointmentTimeFragment.viewModel;

                if (clinicScheduleViewModel2 != null) {
                    MutableLiveData<TimeSlot> selectedDate = clinicScheduleViewModel2.selectedSlot;
                    if (selectedDate != null) {
                        selectedDate.setValue(appointmentTimeFragment.selectedTimeSlot);
                    }
                }


                TimeSlot selectedTimeSlot = appointmentTimeFragment.selectedTimeSlot;
                appointmentTimeFragment.requireBinding().tvPickTime.setText(selectedTimeSlot != null ? selectedTimeSlot.getTimeDisplay() : null);
                Date tomorrow = appointmentTimeFragment.tomorrowDate;
                Intrinsics.checkNotNull(tomorrow);
                // Rebuilds selectedItem so the calendar dialog opens on tomorrow.
                appointmentTimeFragment.selectedItem = new CalendarItem(tomorrow, null, false, null, false, 30, null);


            }
        }


        appointmentTimeFragment.selectTomorrow();
    }

    /**
     * Kotlin trim strips leading and trailing whitespace, so input of only spaces returns an empty
     * string. It needs the binding, so it throws once the view is gone.
     */
    public String getSymptom() {
        String symptom = requireBinding().edtSymptom.getText().toString();
        return StringsKt.trim(symptom).toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container.
        View inflate = inflater.inflate(R.layout.fragment_appointment_time, container, false);
        int i = R.id.edtSymptom;
        // Each required child is looked up in turn, and i tracks the id being looked up. The first
        // missing view stops the chain, and the exception below names that view's resource.
        EditText findRequiredView = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtSymptom);
        if (findRequiredView != null) {
            i = R.id.imvPlus;
            ImageView findRequiredView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imvPlus);
            if (findRequiredView2 != null) {
                i = R.id.llOtherDay;
                LinearLayout findRequiredView3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llOtherDay);
                if (findRequiredView3 != null) {
                    i = R.id.llToday;
                    LinearLayout findRequiredView4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llToday);
                    if (findRequiredView4 != null) {
                        i = R.id.llTomorrow;
                        LinearLayout findRequiredView5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llTomorrow);
                        if (findRequiredView5 != null) {
                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                            i = R.id.tvDateOtherDay;
                            TextView findRequiredView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDateOtherDay);
                            if (findRequiredView6 != null) {
                                i = R.id.tvDateToDay;
                                TextView findRequiredView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDateToDay);
                                if (findRequiredView7 != null) {
                                    i = R.id.tvDateToOtherDay;
                                    TextView findRequiredView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDateToOtherDay);
                                    if (findRequiredView8 != null) {
                                        i = R.id.tvDateToTomorrow;
                                        TextView findRequiredView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDateToTomorrow);
                                        if (findRequiredView9 != null) {
                                            i = R.id.tvPickTime;
                                            TextView findRequiredView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPickTime);
                                            if (findRequiredView10 != null) {
                                                i = R.id.tvToDay;
                                                TextView findRequiredView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvToDay);
                                                if (findRequiredView11 != null) {
                                                    i = R.id.tvTomorrow;
                                                    TextView findRequiredView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTomorrow);
                                                    if (findRequiredView12 != null) {
                                                        // The root NestedScrollView fills two constructor
                                                        // slots of the binding: the root and one child view.
                                                        this.binding = new AppointmentTimeBinding(nestedScrollView, findRequiredView, findRequiredView2, findRequiredView3, findRequiredView4, findRequiredView5, nestedScrollView, findRequiredView6, findRequiredView7, findRequiredView8, findRequiredView9, findRequiredView10, findRequiredView11, findRequiredView12);
                                                        return requireBinding().root;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Dropping the binding releases the view references; any later requireBinding call throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    /**
     * The colors must be resolved before any tile is styled. initView must set todayDate and
     * tomorrowDate before an observer can simulate a tap on today. setEvent must register the
     * listener that this simulated tap relies on.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.normalTextColor = ContextCompat.getColor(requireContext(), R.color.text_normal);
        this.selectedTextColor = ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.blue);
        initView();
        setEvent();
        addObserver();


    }

    // Accessors used by OrderItemEvents and AppointmentDateListener
    public static final ClinicScheduleViewModel getViewModel(AppointmentTimeFragment fragment) {
        return fragment.viewModel;
    }

    public static final CalendarItem getSelectedItem(AppointmentTimeFragment fragment) {
        return fragment.selectedItem;
    }

    public static final TimeSlot getSelectedTimeSlot(AppointmentTimeFragment fragment) {
        return fragment.selectedTimeSlot;
    }

    public static final List getTimeSlots(AppointmentTimeFragment fragment) {
        return fragment.timeSlots;
    }

    /**
     * Restyles the tiles for the given date using the same day-level comparison as
     * updateSelectedDay.
     */
    public static final void refreshSelectedDay(AppointmentTimeFragment fragment, Date date) {
        fragment.updateSelectedDay(date);
    }

    public static final void setSelectedItem(AppointmentTimeFragment fragment, CalendarItem item) {
        fragment.selectedItem = item;
    }

    public static final void setSelectedTimeSlot(AppointmentTimeFragment fragment, TimeSlot slot) {
        fragment.selectedTimeSlot = slot;
    }

    public static final void setTimeSlots(AppointmentTimeFragment fragment, List slots) {
        fragment.timeSlots = slots;
    }

    /**
     * Uses the fragment's own search: the first slot in list order that starts after now and is
     * not full.
     */
    public static final TimeSlot findFirstAvailableSlotOf(AppointmentTimeFragment fragment, List slots) {
        return fragment.findFirstAvailableSlot(slots);
    }

    /**
     * Goes through requireBinding, so it throws when the view no longer exists.
     */
    public static final AppointmentTimeBinding getBinding(AppointmentTimeFragment fragment) {
        return fragment.requireBinding();
    }

    public static void callPickTimeClick(AppointmentTimeFragment fragment, View view) {
        onPickTimeClick(fragment, view);
    }

    public static void callOtherDayClick(AppointmentTimeFragment fragment, View view) {
        onOtherDayClick(fragment, view);
    }

    public static void callTomorrowClick(AppointmentTimeFragment fragment, View view) {
        onTomorrowClick(fragment, view);
    }

    public static void callTodayClick(AppointmentTimeFragment fragment, View view) {
        onTodayClick(fragment, view);
    }

    public static void callGoBack(AppointmentTimeFragment fragment, View view) {
        goBack(fragment, view);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original checked exception is thrown unchanged. The
        // declared RuntimeException return lets callers write throw sneakyThrow(e), yet the method
        // never returns.
        throw (T) thrown;
    }
}
