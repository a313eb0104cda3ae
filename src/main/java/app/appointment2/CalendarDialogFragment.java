/*
 * Shows a date-picking dialog built around a horizontally paged RecyclerView calendar. The
 * caller's working time and preselected date travel in the fragment arguments. onViewCreated reads
 * them, fills the header, observes the view model's LiveData and, when the working time has app
 * dates, subscribes a request built with the io and main-thread schedulers into the view model's
 * CompositeDisposable. Each emission of the result LiveData replaces calendarData, rebuilds the
 * adapter and scrolls to the selected date. Snapping to a page rewrites the header with that
 * page's month, and tapping a day stores it, notifies the listener and dismisses.
 */
package app.appointment2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.calendar.FullCalendarItem;
import app.call.tasks.ResultMapper;
import app.ui.dialog.BaseDialogFragment;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ClinicResultViewModel;
import app.viewmodel.FunctionConsumer;
import app.viewmodel.ResultCallback;
import app.widget.chip.SnapScrollListener;

import binding.DialogNewCalendarBinding;

import calendar.CalendarItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import df.y;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rf.h_2;

import t7.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ClinicWorkingTime;
import vn.fenmelio.velsaren.view.customview.calendar.CalendarAdapter;
import kotlin.Unit;

public final class CalendarDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion();
    private ClinicResultViewModel viewModel;
    private CalendarAdapter calendarAdapter;
    /**
     * The adapter and the month title both index this list by position. It is null until the
     * result LiveData first emits, and each later emission replaces it whole.
     */
    private ArrayList<FullCalendarItem> calendarData;
    private ClinicWorkingTime clinicWorkingTime;
    /**
     * Starts from the "selected_date" argument and may stay null when the caller passed none. A
     * tap overwrites it before the listener sees it.
     */
    private CalendarItem selectedDate;
    private DialogNewCalendarBinding binding;
    private OnDateSelectedListener dateSelectedListener;
    /**
     * Passed unchanged to CalendarAdapter every time setupCalendar rebuilds it.
     */
    private final int itemWidth;
    private ArrayList<String> labels;
    /**
     * Gives a two-digit month, a comma and a four-digit year. Locale.US keeps the digits and
     * separators the same whatever the device locale is.
     */
    private final SimpleDateFormat monthYearFormat;

    public CalendarDialogFragment() {
        itemWidth = 360;
        labels = new ArrayList<>();
        monthYearFormat = new SimpleDateFormat("MM, yyyy", Locale.US);
    }

    /**
     * Must run before the load in onViewCreated, because this is what fills clinicWorkingTime from
     * the arguments. A missing bundle, a missing selection or a selection whose getDate() is null
     * all fall back to the current time, so there is always a date to format.
     */
    private final void bindSelectedDate() {
        Bundle arguments = getArguments();
        clinicWorkingTime = arguments != null ? (ClinicWorkingTime) arguments.getParcelable("clinic_working_time") : null;
        Bundle arguments1 = getArguments();
        selectedDate = arguments1 != null ? (CalendarItem) arguments1.getParcelable("selected_date") : null;
        TextView tvDate = getBinding().tvDate;
        CalendarItem selected = selectedDate;
        Date date;
        if (selected == null || (date = selected.getDate()) == null) {
            date = Calendar.getInstance().getTime();
        }
        Context context = requireContext();
        String dayName = DateUtils.formatDate(date, context);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        tvDate.setText(new StringBuilder().append(dayName).append(", ").append(format.format(date)).toString());
    }

    /**
     * Static so the click lambda in setEvent can pass the fragment in explicitly. The view
     * argument is ignored.
     */
    public static final void onCloseClicked(CalendarDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Needs calendarAdapter, so it is only called right after setupCalendar. A position of 0 or
     * below leaves the list where it is, and nothing scrolls when no date is selected.
     */
    private final void scrollToSelectedDate() {
        CalendarItem selected = selectedDate;
        if (selected != null) {
            int targetPosition = calendarAdapter.positionOf(selected.getDate());
            if (targetPosition > 0) {
                getBinding().rvCalendar.scrollToPosition(targetPosition);
            }
        }
    }

    /**
     * Runs on every result emission and builds a new layout manager, snap helper and adapter over
     * the current calendarData, so calendarData must be assigned before this is called.
     */
    private final void setupCalendar() {
        getBinding().rvCalendar.setHasFixedSize(true);
        getBinding().rvCalendar.setMotionEventSplittingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinding().rvCalendar.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper refuses to attach to a RecyclerView that already has an OnFlingListener,
        // and a previous call leaves its snap helper's listener in place. Clearing it first lets
        // this method run more than once.
        getBinding().rvCalendar.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(getBinding().rvCalendar);
        calendarAdapter = new CalendarAdapter(calendarData, itemWidth, 0, 4, null);
        RecyclerView rvCalendar = getBinding().rvCalendar;
        rvCalendar.setAdapter(calendarAdapter);

        // Shows the month of the page the calendar snapped to.
        final class MonthTitleUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Function1 bridge: it unboxes the position and returns Unit, as the Kotlin
                // interface requires.
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            /**
             * The position indexes calendarData directly, so it must lie within that list. For
             * example, a page dated in the fifth month shows the prefix followed by "05, " and the
             * four-digit year.
             */
            public final void invoke(int position) {
                TextView tvDate = getBinding().tvDate;
                StringBuilder builder = new StringBuilder("Th\u00e1ng ");
                tvDate.setText(builder.append(monthYearFormat.format(calendarData.get(position).getDate())).toString());
            }

            public MonthTitleUpdater() {
                super(1);
            }
        }
        MonthTitleUpdater monthTitleUpdater = new MonthTitleUpdater();
        // SnapScrollListener gets the same snap helper that is attached to the list, along with
        // the updater as its position callback.
        SnapScrollListener scrollListener = new SnapScrollListener(snapHelper, monthTitleUpdater);
        getBinding().rvCalendar.addOnScrollListener(scrollListener);
        calendarAdapter.setOnDateClickListener(new CalendarAdapter.OnDateClickListener() {
            @Override
            public void onDateClick(int position, CalendarItem calendarItem) {
                // The tap is stored before anyone is notified, so the field and the listener
                // argument are the same item. With no listener set, the tap still closes the
                // dialog.
                selectedDate = calendarItem;
                OnDateSelectedListener listener = dateSelectedListener;
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                dismiss(); // Đóng dialog sau khi chọn
            }
        });
    }

    /**
     * Gets the view model scoped to this fragment and observes its three LiveData with the view
     * lifecycle owner, so the callbacks stop when the view is destroyed. Loading and error go to
     * callbacks that do nothing; only result drives the UI.
     */
    private final void addObserver() {
        viewModel = (ClinicResultViewModel) new ViewModelProvider(this).get(ClinicResultViewModel.class);
        LiveData loading = viewModel.getLoading();
        if (loading != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            LoadingCallback loadingCallback = LoadingCallback.INSTANCE;
            loading.observe(viewLifecycleOwner, new FunctionObserver(loadingCallback));
        }
        BaseViewModel model = viewModel;
        if (model != null) {
            LiveData error = model.getError();
            if (error != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ErrorCallback errorCallback = ErrorCallback.INSTANCE;
                error.observe(viewLifecycleOwner, new FunctionObserver(errorCallback));
            }
        }
        BaseViewModel model1 = viewModel;
        if (model1 != null) {
            LiveData result = model1.getResult();
            if (result != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class ResultObserver extends Lambda implements Function1 {
                    /**
                     * Runs on every emission in a fixed order. setupCalendar reads the new list,
                     * and scrollToSelectedDate needs the adapter that setupCalendar just built.
                     */
                    public final void onResult(ArrayList<FullCalendarItem> list) {
                        calendarData = list;
                        setupCalendar();
                        scrollToSelectedDate();
                    }

                    public ResultObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        // The result LiveData is raw, so a value that is not an ArrayList throws
                        // ClassCastException at this cast.
                        onResult((ArrayList) o);
                        return Unit.INSTANCE;
                    }
                }
                ResultObserver resultObserver = new ResultObserver();
                result.observe(viewLifecycleOwner, new FunctionObserver(resultObserver));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_new_calendar, group, false);
        int id = R.id.calendarView;
        // calendarView and daysContainer are only checked for presence; they are not kept in the
        // binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.calendarView) != null) {
            id = R.id.daysContainer;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.daysContainer) != null) {
                // The inflated root is itself cast to RelativeLayout and passed to the binding
                // twice.
                RelativeLayout layout = (RelativeLayout) view;
                RecyclerView rvCalendar = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCalendar);
                if (rvCalendar != null) {
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                    if (tvDate != null) {
                        this.binding = new DialogNewCalendarBinding(layout, layout, rvCalendar, tvDate);
                        return getBinding().rootView;
                    }
                    id = R.id.tvDate;
                } else {
                    id = R.id.rvCalendar;
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getBinding() returns null from here on, so no view code may run after this point.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The order matters. bindSelectedDate fills clinicWorkingTime, addObserver creates
        // viewModel and setEvent needs the binding, and the load below reads both
        // clinicWorkingTime and viewModel.
        bindSelectedDate();
        addObserver();
        setEvent();
        ClinicWorkingTime workingTime = clinicWorkingTime;
        if (workingTime != null) {
            ClinicResultViewModel model = viewModel;
            // No request is made without working time or when its app date list is empty. In that
            // case setupCalendar runs only if the result LiveData emits.
            if (model != null && !workingTime.getAppDates().isEmpty()) {
                CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                androidx.fragment.app.f_2 loadTask = new androidx.fragment.app.f_2(20, workingTime, model);
                rf.b_2 source = new rf.b_2(0, loadTask);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                y request = new h_2(source, scheduler, 0).d(Schedulers.io());
                // Success goes to a ResultCallback bound to the view model, and failures go to
                // ResultMapper.mapper29; each is wrapped in a FunctionConsumer.
                ResultCallback resultCallback = new ResultCallback(model, 0);
                FunctionConsumer resultConsumer = new FunctionConsumer(23, resultCallback);
                ResultMapper errorMapper = ResultMapper.mapper29;
                FunctionConsumer errorConsumer = new FunctionConsumer(24, errorMapper);
                i_2 subscriber = new i_2(0, resultConsumer, errorConsumer);
                request.b(subscriber);
                // The subscriber's lifetime is tied to the view model's CompositeDisposable, not
                // to this view.
                compositeDisposable.add(subscriber);
            }
        }
    }

    /**
     * Returns null before onCreateView and after onDestroy; callers assume it is set.
     */
    private final DialogNewCalendarBinding getBinding() {
        return binding;
    }

    private final void setEvent() {
        getBinding().btnClose.setOnClickListener(view -> onCloseClicked(this, view));
    }

    /**
     * Kept in a plain field rather than in the arguments, so a fragment recreated by the system
     * starts with no listener.
     */
    public final void setDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public static CalendarDialogFragment newInstance(ClinicWorkingTime clinicWorkingTime, CalendarItem selectedDate) {
        return Companion.newInstance(clinicWorkingTime, selectedDate);
    }

    public static final class Companion {
        /**
         * Both values may be null. getParcelable then returns null, which bindSelectedDate treats
         * as no working time and no selection.
         */
        public final CalendarDialogFragment newInstance(ClinicWorkingTime clinicWorkingTime, CalendarItem selectedDate) {
            CalendarDialogFragment fragment = new CalendarDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("clinic_working_time", clinicWorkingTime);
            bundle.putParcelable("selected_date", selectedDate);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {}
    }

    /**
     * Called once per tap, just before the dialog dismisses itself.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(CalendarItem date);
    }
}
