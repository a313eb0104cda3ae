/*
 * Shows a horizontally paged calendar in a dialog and reports the date the user taps. A caller
 * builds it through the factory with a preselected date and a list of holiday strings, which are
 * stored as fragment arguments. When the view is created, the arguments are read, a
 * ClinicResultViewModel scoped to this dialog is observed and asked to load results for the
 * holidays, and the backdrop and panel clicks are wired. Each result replaces calendarData,
 * rebuilds the adapter and scrolls to the selected date. A tap on a date dismisses the dialog and
 * then passes the date to the listener, while CalendarScrollListener keeps the month label in step
 * with the first visible item.
 */
package app.velsaren.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Date;

import binding.CalendarDialogBinding;
import binding.ProgressBinding;

import app.viewmodel.ClinicResultViewModel;

import app.calendar.FullCalendarItem;

import calendar.CalendarItem;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ClickDispatcher;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.calendar.CalendarAdapter;

public final class CalendarDialog extends BaseDialogFragment {
    /**
     * A static holder for the factory lets callers create the dialog with arguments while the
     * fragment keeps the no-argument constructor that the framework uses to recreate it.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding returns null outside that span.
     */
    private CalendarDialogBinding binding;
    private ArrayList<String> holidayNames;
    private ArrayList<String> holidays;
    private CalendarAdapter calendarAdapter;
    private ClinicResultViewModel viewModel;
    private final int maxDays = 180;
    private Date selectedDate;
    /**
     * The same list is handed to the current adapter, and CalendarScrollListener indexes it with
     * adapter positions, so the two must stay the same list.
     */
    private ArrayList<FullCalendarItem> calendarData;
    /**
     * Optional; when it is null a date tap only dismisses the dialog.
     */
    private OnDateSelectedListener dateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only fills the arguments Bundle; readArguments reads the same two keys back in
         * onViewCreated. Either value may be null, and it then reads back as null.
         */
        public final CalendarDialog newInstance(Date date, ArrayList<String> arrayList) {
            CalendarDialog calendarDialog = new CalendarDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selected_date", date);
            bundle.putStringArrayList("HOLIDAYS", arrayList);
            calendarDialog.setArguments(bundle);
            return calendarDialog;
        }
    }

    public CalendarDialog() {
        this.holidayNames = new ArrayList<>();
    }

    private final void readArguments() {
        Bundle arguments = getArguments();
        // Both reads cope with absent arguments: with no Bundle the date and the holidays stay
        // null. The holidays were stored with putStringArrayList and are read through
        // getSerializable, which returns the stored list because ArrayList is Serializable.
        this.selectedDate = (Date) (arguments != null ? arguments.getSerializable("selected_date") : null);
        Bundle arguments2 = getArguments();
        this.holidays = (ArrayList) (arguments2 != null ? arguments2.getSerializable("HOLIDAYS") : null);
    }

    private final void scrollToSelected() {
        Date date = this.selectedDate;
        if (date != null) {
            CalendarAdapter calendarAdapter = this.calendarAdapter;
            int position = calendarAdapter.getPositionOfDate(date);
            // Only a position above 0 causes a scroll: 0 is where a fresh list already starts, and
            // a negative value is ignored.
            if (position > 0) {
                getBinding().rvCalendar.scrollToPosition(position);
            }
        }
    }

    private final void setupCalendar() {
        CalendarDialogBinding binding = getBinding();
        binding.rvCalendar.setHasFixedSize(true);
        RecyclerView recyclerView = binding.rvCalendar;
        // With motion event splitting off, a second finger cannot send its own touch to another
        // day cell at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        // Throws IllegalStateException if the fragment is no longer attached, before any adapter
        // is built.
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This method runs on every result, and attaching a PagerSnapHelper throws
        // IllegalStateException when the RecyclerView already has a fling listener, so the one
        // from an earlier call is cleared first.
        recyclerView.setOnFlingListener(null);
        // Snaps scrolling to one item at a time after each fling or drag.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        ArrayList<FullCalendarItem> arrayList = this.calendarData;
        // A new adapter is built for every result and replaces the previous one together with its
        // click listener.
        CalendarAdapter adapter = new CalendarAdapter(arrayList, this.maxDays, 0, 4, null);
        this.calendarAdapter = adapter;
        recyclerView.setAdapter(adapter);
        CalendarAdapter calendarAdapter = this.calendarAdapter;
        calendarAdapter.setOnDateClickListener(new CalendarAdapter.OnDateClickListener() {
            @Override
            public void onDateClick(int position, CalendarItem calendarItem) {
                // Dismisses first and then notifies, so the listener gets the tapped item's date
                // while the dialog is already closing.
                CalendarDialog.this.dismiss();
                CalendarDialog.OnDateSelectedListener onDateSelectedListener = CalendarDialog.this.dateSelectedListener;
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(calendarItem.getDate());
                }
            }
        });
        // Updates the month label from the first visible item as the list scrolls.
        recyclerView.addOnScrollListener(new CalendarScrollListener(linearLayoutManager, this));
    }

    private final void addObserver() {
        // ViewModelProvider(this) scopes the view model to this dialog, so it lasts until the
        // dialog is destroyed and survives configuration changes.
        this.viewModel = (ClinicResultViewModel) new ViewModelProvider(this).get(ClinicResultViewModel.class);
        // Loading and error updates are observed with functions that do nothing, so only result
        // changes the screen; every observer is tied to the view lifecycle and stops when the view
        // is destroyed.
        LiveData loading = this.viewModel.getLoading();
        if (loading != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            final LoadingObserverNoOp loadingObserverNoOp = LoadingObserverNoOp.INSTANCE;
            loading.observe(viewLifecycleOwner, new LiveDataFunctionObserver(loadingObserverNoOp));
        }
        ClinicResultViewModel clinicResultViewModel = this.viewModel;
        if (clinicResultViewModel != null) {
            LiveData error = clinicResultViewModel.getError();
            if (error != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                final ErrorObserverNoOp errorObserverNoOp = ErrorObserverNoOp.INSTANCE;
                error.observe(viewLifecycleOwner2, new LiveDataFunctionObserver(errorObserverNoOp));
            }
        }
        ClinicResultViewModel clinicResultViewModel2 = this.viewModel;
        if (clinicResultViewModel2 != null) {
            LiveData result = clinicResultViewModel2.getResult();
            if (result != null) {
                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                // Each emitted list must become calendarData before setupCalendar builds the
                // adapter from it and scrollToSelected looks up the selected date in that adapter.
                final Function1<ArrayList<FullCalendarItem>, Unit> function1 = new Function1<ArrayList<FullCalendarItem>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<FullCalendarItem> arrayList) {
                        onResult(arrayList);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(ArrayList<FullCalendarItem> arrayList) {
                        CalendarDialog calendarDialog = CalendarDialog.this;
                        calendarDialog.calendarData = arrayList;
                        CalendarDialog.this.setupCalendar();
                        CalendarDialog.this.scrollToSelected();
                    }
                };
                result.observe(viewLifecycleOwner3, new LiveDataFunctionObserver(function1));
            }
        }
        ClinicResultViewModel clinicResultViewModel3 = this.viewModel;
        if (clinicResultViewModel3 != null) {
            // Requested only after every observer is attached and with the holidays from the
            // arguments, which is why readArguments has to run before addObserver.
            clinicResultViewModel3.loadResults(this.holidays);
        }
    }

    private final void setEvent() {
        // The backdrop tap goes through ClickDispatcher case 28 with this dialog. The panel gets
        // its own dispatcher, so a tap inside the card is handled there and does not reach the
        // backdrop.
        getBinding().backdrop.setOnClickListener(new ClickDispatcher(28, this));
        getBinding().calendarPanel.setOnClickListener(new vn.fenmelio.velsaren.view.chi_dinh_le.ClickDispatcher(1));
    }

    public static final void onBackdropClick(CalendarDialog calendarDialog, View view) {
        calendarDialog.dismiss();
    }

    // Swallows clicks on the panel so they do not reach the backdrop
    public static final void onPanelClick(View view) {
    }

    /** Static form for Kotlin callers of factory.newInstance. */
    public static CalendarDialog newInstance(Date date, ArrayList<String> availableDates) {
        return factory.newInstance(date, availableDates);
    }

    /**
     * Returns null before onCreateView and after onDestroy.
     */
    public final CalendarDialogBinding getBinding() {
        CalendarDialogBinding item = this.binding;
        return item;
    }

    public final ArrayList<FullCalendarItem> getCalendarData() {
        return this.calendarData;
    }

    public final void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calendar_view, container, false);
        // The lookups run in a fixed order and missingId is set before each one, so the exception
        // names the first view absent from dialog_calendar_view.
        int missingId = R.id.calendarPanel;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.calendarPanel);
        if (cardView != null) {
            missingId = R.id.calendarView;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.calendarView);
            if (linearLayout != null) {
                // The root view is itself a RelativeLayout and is passed to the binding twice.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                missingId = R.id.month;
                View monthView = ViewBindings.findChildViewById(view, R.id.month);
                if (monthView != null) {
                    TextView textView = (TextView) monthView;
                    ProgressBinding progressBinding = new ProgressBinding(textView, textView, 5);
                    missingId = R.id.rvCalendar;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCalendar);
                    if (recyclerView != null) {
                        missingId = R.id.week;
                        // The week row must exist, but it is not kept in the binding.
                        View weekView = ViewBindings.findChildViewById(view, R.id.week);
                        if (weekView != null) {
                            LinearLayout weekLayout = (LinearLayout) weekView;
                            this.binding = new CalendarDialogBinding(relativeLayout, cardView, relativeLayout, progressBinding, recyclerView);
                            return getBinding().root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view references; getBinding returns null from then on.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own views visible
                // around the dialog.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the arguments must be read before addObserver passes the holidays to
        // loadResults, and setEvent needs the binding that onCreateView created.
        readArguments();
        addObserver();
        setEvent();
    }
}
