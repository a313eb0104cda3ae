/*
 * Shows one appointment in a bottom sheet: clinic name, address, time slot, customer, note and
 * status, plus a map marker at the clinic's position. onCreateView inflates the binding and adds a
 * SupportMapFragment as a child. onViewCreated then reads the appointment and history flag from
 * the arguments and wires two fragment-scoped view models: one loads clinic details and then opens
 * the booking screen, the other reports rating outcomes. It then fills the views and hooks up the
 * buttons. A popup menu on the "more" icon either hands cancellation to the caller's listener or
 * starts a change of booking; the icon is hidden for closed statuses and for appointments whose
 * start time is not in the future.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import binding.CancelAppointmentDialogBinding;

import app.attrs.ToastUtils;
import app.enums.AppScreen;
import app.event.AppGlobals;
import app.viewmodel.AppointmentViewModel;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ClinicDetailViewModel;
import chat.LiveDataObserver;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mapready.MapReadyDispatcher;
import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AppCustomer;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity;

public final class AppointmentDetailFragment extends TrackedBottomSheetFragment {

    /**
     * Shared factory; its argument keys must match the keys onViewCreated reads back.
     */
    public static final Factory factory = new Factory();
    /**
     * Set by the host through setListener and may stay null, so every use is null-checked.
     */
    private OnAppointmentActionListener listener;
    private Appointment appointment;
    /**
     * When true, the exit button is shown and the action panel hidden whatever the status.
     */
    private boolean isHistory;
    /**
     * Valid only between onCreateView and onDestroyView, which clears it.
     */
    private CancelAppointmentDialogBinding binding;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private AppointmentViewModel viewModel;
    private ClinicDetailViewModel detailViewModel;
    /**
     * Holds the view-creation moment formatted by onViewCreated.
     */
    private String timestamp = "";

    /**
     * Must run before any menu selection, because the change-appointment item uses detailViewModel
     * and silently does nothing while it is null.
     */
    private final void observeBooking() {
        // ViewModelProvider(this) scopes the view model to this fragment, not the activity, so it
        // lives as long as this sheet does.
        LiveData loading = (this.detailViewModel = (ClinicDetailViewModel) new ViewModelProvider(this).get(ClinicDetailViewModel.class)).getLoading();
        if (loading != null) {
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            // Loading and error updates are observed with consumers that do nothing, so neither
            // shows any indicator.
            loading.observe(viewLifecycleOwner, new FunctionObserver(NoOpBooleanConsumer.INSTANCE));
        }

        BaseViewModel baseViewModel = this.detailViewModel;
        if (baseViewModel != null) {
            LiveData error = baseViewModel.getError();
            if (error != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                error.observe(viewLifecycleOwner, new FunctionObserver(NoOpThrowableConsumer.INSTANCE));
            }
        }

        baseViewModel = this.detailViewModel;
        if (baseViewModel != null) {
            LiveData result = baseViewModel.getResult();
            if (result != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                // Reacts to each clinic-detail result by opening the booking screen for that
                // clinic, carrying the current appointment along.
                final class OpenBookingAction extends Lambda implements Function1 {
                    public final void openBooking(DetailClinic clinic) {
                        // Debug text that is built but never logged
                        new StringBuilder("Appointment: ").append(appointmentOf(AppointmentDetailFragment.this));
                        AppointmentBookingActivity.Companion companion = AppointmentBookingActivity.companion;
                        FragmentActivity activity = AppointmentDetailFragment.this.requireActivity();
                        companion.start(activity, clinic, appointmentOf(AppointmentDetailFragment.this));
                    }

                    OpenBookingAction() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        openBooking((DetailClinic) o);
                        return Unit.INSTANCE;
                    }
                }
                result.observe(viewLifecycleOwner, new FunctionObserver(new OpenBookingAction()));
            }
        }

    }

    /**
     * Adds one marker and never clears earlier ones, so it relies on being called once per map.
     */
    private final void updateMarker() {
        BitmapDescriptor iconClinic = BitmapDescriptorFactory.fromResource(R.drawable.ic_branch);
        BitmapDescriptor iconHospital = BitmapDescriptorFactory.fromResource(R.drawable.ic_hospital);
        // With no appointment, the marker falls back to latitude 0, longitude 0.
        LatLng latLng = new LatLng(appointment != null ? appointment.getLat() : 0.0D, appointment != null ? appointment.getLong() : 0.0D);
        // Clinic type "PK" gets the ic_branch icon; any other value, null included, gets
        // ic_hospital.
        BitmapDescriptor icon = !Intrinsics.areEqual(appointment != null ? appointment.getClinicType() : null, "PK") ? iconHospital : iconClinic;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Anchoring at 0.5, 0.5 centres the icon on the coordinate instead of placing its bottom
        // edge there.
        markerOptions.anchor(0.5F, 0.5F);
        markerOptions.icon(icon);
        GoogleMap map = googleMap;
        if (map != null) {
            map.addMarker(markerOptions);
        }

    }

    /**
     * Tells the listener first, then shows the success toast if the fragment is still attached to
     * an activity.
     */
    public static final void onRatingSuccess(AppointmentDetailFragment fragment, Object it) {
        OnAppointmentActionListener listener = fragment.listener;
        if (listener != null) {
            listener.onRatingSubmitted();
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, fragment.getString(R.string.toast_message_rating_success));
        }

    }

    /**
     * Runs when the map is ready: it stores the map, centres the camera on the appointment and
     * places the marker.
     */
    private static final void onMapReady(AppointmentDetailFragment fragment, GoogleMap it) {
        // Has to be assigned before updateMarker, which adds nothing while googleMap is null.
        fragment.googleMap = it;
        LatLng latLng = new LatLng(fragment.appointment != null ? fragment.appointment.getLat() : 0.0D, fragment.appointment != null ? fragment.appointment.getLong() : 0.0D);
        CheckUserResponse userInfo = AppGlobals.userInfo;
        it.moveCamera(ToastUtils.buildCameraUpdate(latLng));
        fragment.updateMarker();
    }

    private static final void onMoreClick(AppointmentDetailFragment fragment, View it) {
        ViewHelpers.disableBriefly(it);
        fragment.showPopupMenu();
    }

    private static final void onCloseClick(AppointmentDetailFragment fragment, View it) {
        fragment.dismiss();
    }

    private static final void onBackClick(AppointmentDetailFragment fragment, View it) {
        fragment.dismiss();
    }

    /**
     * Anchors the popup to the "more" icon so the menu opens next to it.
     */
    private final void showPopupMenu() {
        PopupMenu popup = new PopupMenu(this.requireContext(), getBinding().imvMore);
        popup.getMenuInflater().inflate(R.menu.appointment_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuClickListener(this, 0));
        popup.show();
    }

    /**
     * Cancel dismisses this sheet and then passes the appointment, possibly null, to the listener.
     * Change starts a clinic-detail load whose result opens the booking screen.
     */
    private static final boolean onMenuItemSelected(AppointmentDetailFragment fragment, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != R.id.menuCancelAppointment) {
            if (itemId == R.id.menuChangeAppointment) {
                ClinicDetailViewModel detailViewModel = fragment.detailViewModel;
                if (detailViewModel != null) {
                    Appointment current = fragment.appointment;
                    // A null clinic code is passed through as is when there is no appointment.
                    detailViewModel.loadClinicDetail(current != null ? current.getClinicCode() : null);
                }
            }
        } else {
            fragment.dismiss();
            OnAppointmentActionListener listener = fragment.listener;
            if (listener != null) {
                listener.onCancelAppointment(fragment.appointment);
            }
        }

        // Returns true for every item, including ids it ignores, so the click is always consumed.
        return true;
    }

    private final void addObserver() {
        (this.viewModel = (AppointmentViewModel) new ViewModelProvider(this).get(AppointmentViewModel.class)).getResult().observe(this.getViewLifecycleOwner(), new LiveDataObserver(6, this));
        BaseViewModel baseViewModel = this.viewModel;
        LiveData error = baseViewModel.getError();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final class RatingFailedAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                FragmentActivity activity = AppointmentDetailFragment.this.getActivity();
                if (activity != null) {
                    ToastUtils.showToastWithOptions(activity, AppointmentDetailFragment.this.getString(R.string.toast_message_rating_failed), 0, 6);
                }

            }

            RatingFailedAction() {
                super(1);
            }
        }
        // Any error from this view model shows the rating-failed toast, provided an activity is
        // attached.
        error.observe(viewLifecycleOwner, new FunctionObserver(new RatingFailedAction()));
    }

    /**
     * Expects appointment and isHistory to be set already and mapFragment to exist from
     * onCreateView.
     */
    private final void initView() {
        CancelAppointmentDialogBinding viewbinding = this.getBinding();
        viewbinding.tvClinicName.setText(appointment != null ? appointment.getClinicDisplay() : null);
        viewbinding.tvClinicAddress.setText(appointment != null ? appointment.getAddress() : null);
        viewbinding.tvClinicDate.setText(appointment != null ? appointment.getDayTime_TimeSlotDisplay() : null);
        AppCustomer customer = appointment != null ? appointment.getAppCustomer() : null;
        viewbinding.tvUser.setText(customer != null ? customer.getName() : null);
        CharSequence note = appointment != null ? appointment.getNote() : null;
        String noteText;
        // A null or empty note shows the no_note string instead of a blank field.
        if (note == null || note.length() == 0) {
            noteText = getString(R.string.no_note);
        } else {
            noteText = appointment != null ? appointment.getNote() : null;
        }

        viewbinding.tvClinicNote.setText(noteText);
        String statusCode = appointment != null ? appointment.getStatusCode() : null;
        View panelFunction = viewbinding.panelFunction;
        View btnExit = viewbinding.btnExit;
        // "Checkin", "Finished" and "Canceled" leave only the exit button. Any other status, or
        // none, shows the action panel. For example, "New" hides btnExit and shows panelFunction.
        if (statusCode != null) {
            switch (statusCode) {
                case "Checkin":
                case "Finished":
                case "Canceled":
                    btnExit.setVisibility(View.VISIBLE);
                    panelFunction.setVisibility(View.GONE);
                    break;
                default:
                    btnExit.setVisibility(View.GONE);
                    panelFunction.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            btnExit.setVisibility(View.GONE);
            panelFunction.setVisibility(View.VISIBLE);
        }

        // Applied after the status switch so that history mode wins; "New" with isHistory true
        // still ends with only the exit button.
        if (this.isHistory) {
            btnExit.setVisibility(View.VISIBLE);
            panelFunction.setVisibility(View.GONE);
        }

        viewbinding.tvStatusCode.setText(appointment != null ? appointment.getStatusDisplay() : null);
        statusCode = appointment != null ? appointment.getStatusCode() : null;
        ImageView imvMore = viewbinding.imvMore;
        // The labelled block lets the four handled statuses skip the later "Finished" check. Any
        // other code, such as "Finished" or an unknown one, falls through to it. An unknown code
        // leaves imvMore as the layout set it.
        moreVisibility: {
            if (statusCode != null) {
                switch (statusCode) {
                    case "Checkin":
                        imvMore.setVisibility(View.GONE);
                        break moreVisibility;
                    case "Canceled":
                        imvMore.setVisibility(View.GONE);
                        break moreVisibility;
                    case "New":
                        imvMore.setVisibility(View.VISIBLE);
                        break moreVisibility;
                    case "Approved":
                        imvMore.setVisibility(View.VISIBLE);
                        break moreVisibility;
                    default:
                        break;
                }
            }

            if (Intrinsics.areEqual(appointment != null ? appointment.getStatusCode() : null, "Finished")) {
                imvMore.setVisibility(View.GONE);
            }
        }

        // The map callback arrives later, so the marker and camera are set only after this method
        // returns.
        this.mapFragment.getMapAsync(new MapReadyDispatcher(1, this));
    }

    /**
     * The three clickable views share one dispatcher class, told apart by the index each instance
     * is built with.
     */
    private final void setEvent() {
        CancelAppointmentDialogBinding viewbinding = this.getBinding();
        viewbinding.imvMore.setOnClickListener(new ChoiceClickDispatcher(this, 0));
        viewbinding.btnExitDialog.setOnClickListener(new ChoiceClickDispatcher(this, 1));
        viewbinding.btnExit.setOnClickListener(new ChoiceClickDispatcher(this, 2));
    }

    public final void setListener(OnAppointmentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = CancelAppointmentDialogBinding.inflate(inflater, container);
        // A new SupportMapFragment is committed into imvContainer through the child fragment
        // manager, so the map's lifecycle follows this fragment.
        this.mapFragment = new SupportMapFragment();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = LayoutInflaterUtils.beginTransaction(childFragmentManager, childFragmentManager);
        transaction.add(R.id.imvContainer, this.mapFragment, null);
        transaction.commit();
        CancelAppointmentDialogBinding currentBinding = this.binding;
        return currentBinding != null ? currentBinding.rootView : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onStop() {
        // Pairs with startTracking in onViewCreated to record time spent on the appointment detail
        // screen.
        super.onStop();
        this.getScreenTracker().stopTracking(AppScreen.APPOINTMENT_VIEW_DETAIL, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 0);
        this.timestamp = format.format(calendar.getTime());
        this.getScreenTracker().startTracking();
        Bundle arguments = this.getArguments();
        // The "appointment" and "history" keys are the ones Factory.newInstance writes; with no
        // arguments the appointment is null and isHistory false.
        this.appointment = arguments != null ? (Appointment) arguments.getParcelable("appointment") : null;
        Bundle historyArguments = this.getArguments();
        this.isHistory = historyArguments != null ? historyArguments.getBoolean("history", false) : false;
        this.observeBooking();
        this.addObserver();
        this.initView();
        this.setEvent();
        Appointment current = this.appointment;
        if (current != null) {
            boolean isUpcoming = false;
            String appStartTime = current.getAppStartTime();
            // A null or empty start time leaves isUpcoming false, so the "more" icon is hidden.
            if (appStartTime != null && appStartTime.length() != 0) {
                DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Calendar currentCalendar = Calendar.getInstance();
                Calendar appointmentCalendar = Calendar.getInstance();
                try {
                    appointmentCalendar.setTime(startFormat.parse(appStartTime));
                } catch (ParseException e) {
                    // A start time that does not parse escapes onViewCreated as an unchecked
                    // exception.
                    throw sneakyThrow(e);
                }
                isUpcoming = appointmentCalendar.after(currentCalendar);
            }

            // Hides the menu for any start time equal to or earlier than now, even for statuses
            // initView showed it for.
            if (!isUpcoming) {
                this.getBinding().imvMore.setVisibility(View.GONE);
            }
        }

    }

    // Entry points used by the shared listener and callback classes
    public static void dispatchMapReady(AppointmentDetailFragment fragment, GoogleMap map) {
        onMapReady(fragment, map);
    }

    public static void forwardMapReady(AppointmentDetailFragment fragment, l6.b_2 map) {
        onMapReady(fragment, map.map);
    }

    /**
     * Gives the local booking action class access to the private appointment field.
     */
    public static final Appointment appointmentOf(AppointmentDetailFragment fragment) {
        return fragment.appointment;
    }

    /**
     * Returns null once onDestroyView has run.
     */
    private final CancelAppointmentDialogBinding getBinding() {
        return this.binding;
    }

    public static boolean dispatchMenuItemClick(AppointmentDetailFragment fragment, MenuItem item) {
        return onMenuItemSelected(fragment, item);
    }

    public static void dispatchCloseClick(AppointmentDetailFragment fragment, View view) {
        onCloseClick(fragment, view);
    }

    public static void dispatchMoreClick(AppointmentDetailFragment fragment, View view) {
        onMoreClick(fragment, view);
    }

    public static void dispatchBackClick(AppointmentDetailFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    public static void dispatchRatingSuccess(AppointmentDetailFragment fragment, Object result) {
        onRatingSuccess(fragment, result);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is required.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), although the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Host callbacks: onCancelAppointment fires after the sheet is dismissed from the cancel item,
     * and onRatingSubmitted fires on a successful rating result.
     */
    public interface OnAppointmentActionListener {
        void onCancelAppointment(Appointment appointment);

        void onRatingSubmitted();
    }

    public static final class Factory {
        /**
         * Stores the appointment as a parcelable together with the history flag, so both survive
         * fragment recreation and are read back in onViewCreated.
         */
        public final AppointmentDetailFragment newInstance(Appointment data, boolean isHistory) {
            AppointmentDetailFragment fragment = new AppointmentDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("appointment", data);
            bundle.putBoolean("history", isHistory);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }

}
