/*
 * Shows a horizontally paging calendar in a dialog and reports the tapped date to a listener. The
 * caller builds it through Companion.newInstance, which stores the selected date and a holiday
 * list as arguments. onViewCreated reads those arguments, registers observers on a fragment-scoped
 * view model, asks it to load results and wires the click listeners. Each result list rebuilds the
 * RecyclerView and adapter and scrolls to the selected date. CalendarScrollListener reads the
 * binding and calendar data through the static accessors to keep the month header in step with the
 * first visible page.
 */
package vn;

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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ui.dialog.BaseDialogFragment;

import app.calendar.FullCalendarItem;

import binding.DialogCalendarBinding;
import binding.SingleTextBinding;

import app.viewmodel.ClinicResultViewModel;

import calendar.CalendarItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.cancel.dialog.MultiClickListener;

import app.payment5.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.calendar.CalendarAdapter;

import java.util.ArrayList;
import java.util.Date;

public final class CalendarDialogFragment extends BaseDialogFragment {

    private DialogCalendarBinding binding;
    /**
     * Read from the "selected_date" argument; null means no initial scroll.
     */
    private Date selectedDate;

    /**
     * Holiday strings from the "HOLIDAYS" argument, passed unchanged to loadResults; null when no
     * arguments were set.
     */
    private ArrayList<String> holidays;
    /**
     * Latest list from the view model. The scroll listener indexes it by adapter position, so it
     * is null until the first result arrives.
     */
    private ArrayList<FullCalendarItem> calendarData;
    private CalendarAdapter calendarAdapter;
    private ClinicResultViewModel viewModel;

    /**
     * Evaluates to 180 and is passed to CalendarAdapter with each rebuild.
     */
    private final int range = 60 * 3;
    private ArrayList<String> holidayList = new ArrayList<>();

    /**
     * Stays null until setListener is called, in which case date taps only dismiss the dialog.
     */
    private OnDateSelectedListener listener;

    public static final Companion Companion = new Companion(null);

    /**
     * The container listener is given this fragment while the panel listener is not. Both are
     * built with selector 9.
     */
    private final void setEvent() {
        getBinding().dialogContainer.setOnClickListener(new MultiClickListener(9, this));
        getBinding().calendarPanel.setOnClickListener(new ClickDispatcher(9));
    }


    /**
     * Observers must be registered before loadResults so the result emission reaches
     * OnCalendarDataLoaded. Loading and error values are consumed by the no-op functions.
     */
    private final void addObserver() {
        // Scoped to this fragment rather than the activity, so each dialog instance loads its own
        // data.
        this.viewModel = (ClinicResultViewModel) new ViewModelProvider(this)
                .get(ClinicResultViewModel.class);

        LiveData loadingLiveData = this.viewModel.getLoading();
        if (loadingLiveData != null) {
            loadingLiveData.observe(getViewLifecycleOwner(), new CalendarObserver(BooleanNoOpFunction.INSTANCE));
        }

        ClinicResultViewModel clinicResultViewModel = this.viewModel;
        LiveData errorLiveData = clinicResultViewModel != null ? clinicResultViewModel.getError() : null;
        if (errorLiveData != null) {
            errorLiveData.observe(getViewLifecycleOwner(), new CalendarObserver(ThrowableNoOpFunction.INSTANCE));
        }

        ClinicResultViewModel clinicResultViewModel1 = this.viewModel;
        LiveData listLiveData = clinicResultViewModel1 != null ? clinicResultViewModel1.getResult() : null;
        if (listLiveData != null) {
            final class OnCalendarDataLoaded extends Lambda implements Function1 {
                public OnCalendarDataLoaded() {
                    super(1);
                }

                /**
                 * Each emitted list replaces calendarData and rebuilds the whole RecyclerView
                 * setup before scrolling, so the adapter always matches the newest list.
                 */
                public final void handle(ArrayList<FullCalendarItem> list) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    CalendarDialogFragment.this.calendarData = list;
                    CalendarDialogFragment.this.setupRecyclerView();
                    CalendarDialogFragment.this.scrollToSelectedDate();
                }

                @Override
                public Object invoke(Object obj) {
                    handle((ArrayList) obj);
                    return Unit.INSTANCE;
                }
            }
            listLiveData.observe(getViewLifecycleOwner(), new CalendarObserver(new OnCalendarDataLoaded()));
        }
        ClinicResultViewModel clinicResultViewModel2 = this.viewModel;
        if (clinicResultViewModel2 != null) {
            // Runs after all observers exist; holidays may be null if the fragment was created
            // without arguments.
            clinicResultViewModel2.loadResults(this.holidays);
        }
    }


    /**
     * Builds a horizontal list that snaps one page at a time, then attaches a new adapter, a
     * date-click handler and a scroll listener. Each call adds another scroll listener to the same
     * RecyclerView.
     */
    private final void setupRecyclerView() {
        getBinding().rvCalendar.setHasFixedSize(true);
        getBinding().rvCalendar.setMotionEventSplittingEnabled(false);
        requireContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinding().rvCalendar.setLayoutManager(layoutManager);
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already set. Clearing it first lets the helper attach on every rebuild.
        getBinding().rvCalendar.setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(getBinding().rvCalendar);
        this.calendarAdapter = new CalendarAdapter(this.calendarData, this.range, 0, 4, null);
        getBinding().rvCalendar.setAdapter(this.calendarAdapter);
        CalendarAdapter calendarAdapter = this.calendarAdapter;
        if (calendarAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
            calendarAdapter = null;
        }
        // A tap dismisses the dialog first, then passes the item's date to the listener if one is
        // set.
        calendarAdapter.setOnDateClickListener(new CalendarAdapter.OnDateClickListener() {
            @Override
            public void onDateClick(int position, CalendarItem calendarItem) {
                Intrinsics.checkNotNullParameter(calendarItem, "calendarItem");
                CalendarDialogFragment.this.dismiss();
                OnDateSelectedListener mListener = CalendarDialogFragment.this.listener;
                if (mListener != null) {
                    mListener.onDateSelected(calendarItem.getDate());
                }
            }
        });
        getBinding().rvCalendar.addOnScrollListener(new CalendarScrollListener(layoutManager, this));
    }

    /**
     * Keys must match those written by Companion.newInstance; a missing bundle leaves both fields
     * null.
     */
    private final void loadArguments() {
        Bundle arguments = getArguments();
        this.selectedDate = arguments != null ? (Date) arguments.getSerializable("selected_date") : null;
        Bundle arguments2 = getArguments();
        this.holidays = arguments2 != null ? (ArrayList<String>) arguments2.getSerializable("HOLIDAYS") : null;
    }

    public final void setListener(OnDateSelectedListener onDateSelectedListener) {
        Intrinsics.checkNotNullParameter(onDateSelectedListener, "listener");
        this.listener = onDateSelectedListener;
    }


    /**
     * Binds the views by hand; the id variable tracks the current lookup so the exception names
     * the first missing view. The RelativeLayout root serves as both root and dialogContainer, and
     * the month TextView is wrapped in a SingleTextBinding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_calendar_local, viewGroup, false);
        int id = R.id.calendarPanel;
        CardView calendarPanel = (CardView) ViewBindings.findChildViewById(view, R.id.calendarPanel);
        if (calendarPanel != null) {
            id = R.id.calendarView;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.calendarView) != null) {
                RelativeLayout container = (RelativeLayout) view;
                id = R.id.monthContainer;
                View monthContainer = ViewBindings.findChildViewById(view, R.id.monthContainer);
                if (monthContainer != null) {
                    TextView monthText = (TextView) monthContainer;
                    SingleTextBinding monthBinding = new SingleTextBinding(monthText, monthText, 5);
                    id = R.id.rvCalendar;
                    RecyclerView rvCalendar = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCalendar);
                    if (rvCalendar != null) {
                        this.binding = new DialogCalendarBinding(container, calendarPanel, container, monthBinding, rvCalendar);
                        RelativeLayout root = getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * getDialog and getWindow can both return null, so the window background is set only when both
     * exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }
    }


    /**
     * Order matters: loadArguments must run before addObserver, since loadResults needs holidays
     * and scrollToSelectedDate needs selectedDate.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadArguments();
        addObserver();
        setEvent();
    }

    /**
     * Valid only while the view exists; throws NullPointerException when binding is null.
     */
    private final DialogCalendarBinding getBinding() {
        DialogCalendarBinding dialogCalendarBinding = this.binding;
        Intrinsics.checkNotNull(dialogCalendarBinding);
        return dialogCalendarBinding;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the date as a Serializable and the holidays as a string array list, under the
         * keys loadArguments reads back.
         */
        public final CalendarDialogFragment newInstance(Date date, ArrayList<String> arrayList) {
            CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selected_date", date);
            bundle.putStringArrayList("HOLIDAYS", arrayList);
            calendarDialogFragment.setArguments(bundle);
            return calendarDialogFragment;
        }
    }

    private static final void noOpClick(View view) {
    }

    /**
     * Closes the dialog; reached through handleClose.
     */
    private static final void onCloseClick(CalendarDialogFragment calendarDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(calendarDialogFragment, "this$0");
        calendarDialogFragment.dismiss();
    }

    // Entry points for the shared click listener classes.
    public static void handleClose(CalendarDialogFragment calendarDialogFragment, View view) {
        onCloseClick(calendarDialogFragment, view);
    }

    public static void handleNoOp(View view) {
        noOpClick(view);
    }

    /**
     * Static accessor used by CalendarScrollListener to reach the private binding.
     */
    public static final DialogCalendarBinding getBindingOf(CalendarDialogFragment calendarDialogFragment) {
        return calendarDialogFragment.getBinding();
    }

    /**
     * Returns calendarData as is, so callers get null before the first result.
     */
    public static final ArrayList getCalendarDataOf(CalendarDialogFragment calendarDialogFragment) {
        return calendarDialogFragment.calendarData;
    }

    /**
     * Does nothing without a selected date. It asks the adapter for that date's position in the
     * current data.
     */
    private final void scrollToSelectedDate() {
        if (this.selectedDate != null) {
            CalendarAdapter calendarAdapter = this.calendarAdapter;
            if (calendarAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
                calendarAdapter = null;
            }
            int positionForDate = calendarAdapter.getPositionForDate(this.selectedDate);
            // Positions of zero or below leave the list where it is; position zero is already the
            // first page.
            if (positionForDate > 0) {
                getBinding().rvCalendar.scrollToPosition(positionForDate);
            }
        }
    }
}
