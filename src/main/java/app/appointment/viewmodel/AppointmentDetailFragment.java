/*
 * Shows one appointment's details in a dialog fragment. It loads the appointment by the "code"
 * argument and fills the views, map, rating section and action buttons from it. Each result from
 * AppointmentDetailViewModel goes to bindAppointment, which also asks for the map; onMapReady
 * stores the map and updateMapMarker draws the pin. The rating state decides whether a mandatory
 * rating dialog opens and whether the button or the bar shows, and a finished rating dialog
 * reloads the appointment, which binds it again. The binding is shared state: it is set in
 * onCreateView, cleared in onDestroy, and every view access goes through requireBinding.
 */
package app.appointment.viewmodel;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.attrs.ToastUtils;

import binding.CancelAppointmentDialogBinding;

import app.melvanix.CallType;
import app.melvanix.BriveVelRatingDialog;

import chat.LiveDataObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseDialogFragment;

import app.enums.AppScreen;

import app.event.AppGlobals;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.result.PaymentState;
import app.result.SuccessResult;

import app.search.IndexedClickListener;

import unnamed.LayoutInflaterUtils;

import app.viewmodel.ClinicDetailViewModel;
import viewmodel.RatingViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AppCustomer;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDetailFragment extends BaseDialogFragment {

    /**
     * Holds the factory that writes "code" and "history" into the arguments read later by
     * onViewCreated, bindAppointment and ReloadAfterRating.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set only in onMapReady; updateMapMarker adds nothing while this is still null.
     */
    private l6.b_2 googleMap;
    /**
     * Created again in each onCreateView; bindAppointment throws an uninitialized-property
     * exception if it is still null when the map row is shown.
     */
    private SupportMapFragment mapFragment;
    /**
     * Optional: every call site checks for null, so with no listener set the fragment still works
     * but reports nothing outward.
     */
    private Listener listener;
    /**
     * Non-null only between onCreateView and onDestroy; requireBinding throws outside that window.
     */
    private CancelAppointmentDialogBinding binding;
    /**
     * The three view models are created lazily on first access, scoped through ViewModelProvider to this
     * fragment, so they survive configuration changes along with it.
     */
    private final Lazy detailViewModel;
    private final Lazy clinicViewModel;
    private final Lazy ratingViewModel;

    /**
     * Each producer asks a ViewModelProvider on this fragment for its class; LazyKt.lazy runs it
     * once, on the first getValue, and caches the instance.
     */
    public AppointmentDetailFragment() {
        final class DetailViewModelProducer extends Lambda implements Function0 {
            public DetailViewModelProducer() {
                super(0);
            }

            @Override
            public final AppointmentDetailViewModel invoke() {
                return (AppointmentDetailViewModel) new ViewModelProvider(AppointmentDetailFragment.this)
                        .get(AppointmentDetailViewModel.class);
            }
        }
        this.detailViewModel = LazyKt.lazy(new DetailViewModelProducer());
        final class ClinicViewModelProducer extends Lambda implements Function0 {
            public ClinicViewModelProducer() {
                super(0);
            }

            @Override
            public final ClinicDetailViewModel invoke() {
                return (ClinicDetailViewModel) new ViewModelProvider(AppointmentDetailFragment.this)
                        .get(ClinicDetailViewModel.class);
            }
        }
        this.clinicViewModel = LazyKt.lazy(new ClinicViewModelProducer());
        final class RatingViewModelProducer extends Lambda implements Function0 {
            public RatingViewModelProducer() {
                super(0);
            }

            @Override
            public final RatingViewModel invoke() {
                return (RatingViewModel) new ViewModelProvider(AppointmentDetailFragment.this).get(RatingViewModel.class);
            }
        }
        this.ratingViewModel = LazyKt.lazy(new RatingViewModelProducer());
    }

    /**
     * Loading and error are wired to observers that do nothing, so only the result has an effect.
     * That result arrives after onMenuItemClicked calls loadClinicDetail for the
     * change-appointment item, and it opens the booking screen.
     */
    private final void observeClinicData() {
        LiveData loading = getClinicViewModel().getLoading();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        LoadingObserver loadingObserver = LoadingObserver.INSTANCE;
        loading.observe(viewLifecycleOwner, new ObserverWrapper(loadingObserver));
        LiveData error = getClinicViewModel().getError();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        ErrorObserver errorObserver = ErrorObserver.INSTANCE;
        error.observe(viewLifecycleOwner1, new ObserverWrapper(errorObserver));
        LiveData result = getClinicViewModel().getResult();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Opens the booking screen once the clinic details are loaded
        final class OpenBooking extends Lambda implements Function1 {
            public OpenBooking() {
                super(1);
            }

            /**
             * Passes the loaded clinic together with whatever appointment the detail view model
             * holds now, which is null if nothing has loaded yet.
             */
            public final void invoke(DetailClinic clinic) {
                AppointmentBookingActivity.Companion companion = AppointmentBookingActivity.Companion;
                FragmentActivity activity = AppointmentDetailFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                companion.start(activity, clinic, (Appointment) AppointmentDetailFragment
                        .access$getDetailViewModel(AppointmentDetailFragment.this).getResult().getValue());
            }

            @Override
            public Object invoke(Object o) {
                invoke((DetailClinic) o);
                return Unit.INSTANCE;
            }
        }
        OpenBooking openBooking = new OpenBooking();
        result.observe(viewLifecycleOwner2, new ObserverWrapper(openBooking));
    }

    /**
     * Builds a pin at the appointment's coordinates. Clinic type "PK" picks the branch icon and
     * any other value the hospital icon. With no loaded appointment the position falls back to
     * 0.0, 0.0, and because null is not "PK" the hospital icon is used.
     */
    private final void updateMapMarker() {
        n6.a_2 branchIcon = com.bumptech.glide.d.e(R.drawable.ic_branch);
        n6.a_2 hospitalIcon = com.bumptech.glide.d.e(R.drawable.ic_hospital);
        Appointment appointment = (Appointment) getDetailViewModel().getResult().getValue();
        LatLng position = new LatLng(appointment != null ? appointment.getLat() : 0.0,
                appointment != null ? appointment.getLong() : 0.0);
        n6.a_2 icon = !Intrinsics.areEqual(appointment != null ? appointment.getClinicType() : null, "PK") ? hospitalIcon
                : branchIcon;
        n6.c_2 markerOptions = new n6.c_2();
        markerOptions.a = position;
        markerOptions.e = 0.5F;
        markerOptions.f = 0.5F;
        markerOptions.d = icon;
        l6.b_2 map = this.googleMap;
        // Runs from onMapReady after googleMap is set; if the map is null the pin is simply not
        // added.
        if (map != null) {
            map.a(markerOptions);
        }
    }

    /**
     * The argument is not read. The listener's onDialogOpened is called first, then the success
     * toast is shown only if the fragment still has an activity.
     */
    public static final void onRatingResult(AppointmentDetailFragment this$0, Object o) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Listener listener = this$0.listener;
        if (listener != null) {
            listener.onDialogOpened();
        }
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            ToastUtils.show(activity, this$0.getString(R.string.toast_message_rating_success));
        }
    }

    /**
     * Runs for each new appointment result, so every row is set to shown or hidden each time.
     * Later steps can override earlier ones: the time check hides the more button, the status
     * switch can show it again, and the "history" flag overrides the status choice between the
     * back button and the actions row. Any exception, including a failed parse of the start time,
     * is rethrown unchanged by sneakyThrow.
     */
    private final void bindAppointment(Appointment appointment) {
        try {
            CancelAppointmentDialogBinding views = requireBinding();
            String appStartTime = appointment.getAppStartTime();
            int one = 1;
            boolean upcoming;
            // A null or empty start time counts as not upcoming, and parsing is skipped.
            if ((appStartTime != null && appStartTime.length() != 0 ? 0 : 1) != 0) {
                upcoming = false;
            } else {
                // Locale.US keeps the pattern's digits independent of the device locale. A string
                // that does not match throws ParseException. Only a start time strictly after now
                // counts as upcoming; an equal or earlier one does not.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Calendar now = Calendar.getInstance();
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(format.parse(appStartTime));
                upcoming = startTime.after(now);
            }
            // This only hides the button and never shows it, so the status switch below decides
            // the final visibility.
            if (!upcoming) {
                views.imvMore.setVisibility(View.GONE);
            }
            views.tvClinic.setText(appointment.getClinicDisplay());
            CharSequence address = appointment.getAddress();
            // Each optional text field follows the same rule: null or empty hides its row,
            // otherwise the row is shown and filled.
            int addressEmpty = address != null && address.length() != 0 ? 0 : 1;
            View addressLayout = views.layoutAddress;
            if (addressEmpty != 0) {
                addressLayout.setVisibility(View.GONE);
            } else {
                addressLayout.setVisibility(View.VISIBLE);
                views.tvAddress.setText(appointment.getAddress());
            }
            CharSequence dayTime_TimeSlotDisplay = appointment.getDayTime_TimeSlotDisplay();
            int timeEmpty = dayTime_TimeSlotDisplay != null && dayTime_TimeSlotDisplay.length() != 0 ? 0 : 1;
            View timeLayout = views.layoutTime;
            if (timeEmpty != 0) {
                timeLayout.setVisibility(View.GONE);
            } else {
                timeLayout.setVisibility(View.VISIBLE);
                views.tvTime.setText(appointment.getDayTime_TimeSlotDisplay());
            }
            AppCustomer appCustomer = appointment.getAppCustomer();
            CharSequence name;
            if (appCustomer != null) {
                name = appCustomer.getName();
            } else {
                name = null;
            }
            int nameEmpty = name != null && name.length() != 0 ? 0 : 1;
            View customerLayout = views.layoutCustomer;
            if (nameEmpty != 0) {
                customerLayout.setVisibility(View.GONE);
            } else {
                customerLayout.setVisibility(View.VISIBLE);
                AppCustomer appCustomer1 = appointment.getAppCustomer();
                String customerName = appCustomer1 != null ? appCustomer1.getName() : null;
                views.tvCustomerName.setText(customerName);
            }
            CharSequence note = appointment.getNote();
            // Unlike the other fields, a missing or empty note keeps the row and shows the no_note
            // string instead.
            String noteText = (note != null && note.length() != 0 ? 0 : 1) != 0 ? getString(R.string.no_note)
                    : appointment.getNote();
            views.tvNote.setText(noteText);
            String statusCode = appointment.getStatusCode();
            View actionsLayout = views.layoutActions;
            View backButton = views.btnBack;
            if (statusCode != null) {
                // Each hash constant only narrows the match, and every branch still confirms with
                // equals. So only "Checkin", "Finished" or "Canceled", each under its own hash,
                // shows the back button and hides the actions. A null status or any other code,
                // such as "New", shows the actions row instead.
                int hashCode = statusCode.hashCode();
                if (hashCode != -1887999987
                        ? hashCode != -609016686 ? hashCode == -58529607 && statusCode.equals("Canceled")
                        : statusCode.equals("Finished") : statusCode.equals("Checkin")) {
                    backButton.setVisibility(View.VISIBLE);
                    actionsLayout.setVisibility(View.GONE);
                } else {
                    backButton.setVisibility(View.GONE);
                    actionsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                backButton.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
            }
            // A true "history" argument wins over the status: only the back button shows. Missing
            // arguments or a missing key count as false.
            Bundle arguments = getArguments();
            if (arguments != null ? arguments.getBoolean("history", false) : false) {
                backButton.setVisibility(View.VISIBLE);
                actionsLayout.setVisibility(View.GONE);
            }
            CharSequence statusDisplay = appointment.getStatusDisplay();
            int statusEmpty = statusDisplay != null && statusDisplay.length() != 0 ? 0 : 1;
            View statusLayout = views.layoutStatus;
            if (statusEmpty != 0) {
                statusLayout.setVisibility(View.GONE);
            } else {
                statusLayout.setVisibility(View.VISIBLE);
                // For a display value of Waiting, the text is the status label followed by ":
                // Waiting".
                String statusText = getString(R.string.status) + ": " + appointment.getStatusDisplay();
                views.tvStatus.setText(statusText);
            }
            String statusCode1 = appointment.getStatusCode();
            ImageView moreButton = views.imvMore;
            // The labeled block lets each matched case skip the Finished check. Checkin and
            // Canceled hide the button, while New and Approved show it even for a past
            // appointment. Any other code, including Finished, falls through to the check below,
            // which hides the button for Finished and otherwise leaves what the time check set.
            statusCheck: {
                if (statusCode1 != null) {
                    switch (statusCode1) {
                        case "Checkin":
                            moreButton.setVisibility(View.GONE);
                            break statusCheck;
                        case "Canceled":
                            moreButton.setVisibility(View.GONE);
                            break statusCheck;
                        case "New":
                            moreButton.setVisibility(View.VISIBLE);
                            break statusCheck;
                        case "Approved":
                            moreButton.setVisibility(View.VISIBLE);
                            break statusCheck;
                        default:
                            break;
                    }
                }
                if (Intrinsics.areEqual(appointment.getStatusCode(), "Finished")) {
                    moreButton.setVisibility(8);
                }
            }
            IndexedClickListener ratingClickListener = new IndexedClickListener(9, this, appointment);
            views.btnRating.setOnClickListener(ratingClickListener);
            // The map row is hidden only when both coordinates are exactly 0.0; latitude 0.0 with
            // longitude 1.5 still shows the map.
            int latZero = appointment.getLat() == 0.0 ? 1 : 0;
            View mapLayout = views.layoutMap;
            if (latZero != 0 && (appointment.getLong() != 0.0 ? 0 : one) != 0) {
                mapLayout.setVisibility(View.GONE);
            } else {
                mapLayout.setVisibility(View.VISIBLE);
                // The map is requested on every bind, and onMapReady receives it together with the
                // appointment captured here.
                SupportMapFragment fragment = this.mapFragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }
                AppointmentDetailFragment self = this;
                fragment.getMapAsync(map -> onMapReady(self, appointment, new l6.b_2(map)));
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so this throw keyword only satisfies the
            // method's control flow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The view goes to ViewHelpers.disableBriefly first, then the listener is told through
     * onRatingSubmitted. A rating dialog then opens in the child fragment manager for this
     * appointment's id. When it reports back, ReloadWithCode reloads the appointment by its code,
     * which refreshes the rating state.
     */
    private static final void onRatingButtonClicked(AppointmentDetailFragment this$0, Appointment $appointment,
            View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($appointment, "$appointment");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        Listener listener = this$0.listener;
        if (listener != null) {
            listener.onRatingSubmitted();
        }
        BriveVelRatingDialog dialog = BriveVelRatingDialog.Companion.newInstance(CallType.Appointment,
                $appointment.getId());
        dialog.setResultCallback(new ReloadWithCode($appointment, this$0));
        dialog.show(this$0.getChildFragmentManager(), null);
    }

    /**
     * Stores the ready map before calling updateMapMarker, which reads googleMap and adds nothing
     * while it is null.
     */
    private static final void onMapReady(AppointmentDetailFragment this$0, Appointment $appointment, l6.b_2 it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($appointment, "$appointment");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.googleMap = it;
        LatLng position = new LatLng($appointment.getLat(), $appointment.getLong());
        CheckUserResponse userInfo = AppGlobals.userInfo;
        it.d(ToastUtils.newLatLng(position));
        this$0.updateMapMarker();
    }

    private static final void onMoreClicked(AppointmentDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        this$0.showPopupMenu();
    }

    /**
     * The dismiss and back buttons both just close the dialog; the view argument is not used.
     */
    private static final void onDismissClicked(AppointmentDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onBackClicked(AppointmentDetailFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Reads the appointment from the detail view model when the menu opens. It is null if nothing
     * has loaded, and that value is what the menu handler receives.
     */
    private final void showPopupMenu() {
        Appointment appointment = (Appointment) getDetailViewModel().getResult().getValue();
        PopupMenu menu = new PopupMenu(requireContext(), requireBinding().imvMore);
        menu.getMenuInflater().inflate(R.menu.appointment_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new DetailMenuClickListener(0, this, appointment));
        menu.show();
    }

    /**
     * Returns true for every item, so each click counts as handled. Cancel dismisses first, then
     * passes the appointment, which may be null, to the listener. Change loads the clinic details
     * by clinic code, and the result observer in observeClinicData opens booking. Any other id
     * does nothing.
     */
    private static final boolean onMenuItemClicked(AppointmentDetailFragment this$0, Appointment appointment,
            MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int itemId = item.getItemId();
        if (itemId != R.id.menuCancelAppointment) {
            if (itemId == R.id.menuChangeAppointment) {
                this$0.getClinicViewModel().loadClinicDetail(appointment != null ? appointment.getClinicCode() : null);
            }
        } else {
            this$0.dismiss();
            Listener listener = this$0.listener;
            if (listener != null) {
                listener.onAppointmentCancelled(appointment);
            }
        }
        return true;
    }

    /**
     * All of these observers are tied to the view lifecycle, so they stop when the view is
     * destroyed. Each appointment result reruns bindAppointment. Rating and appointment errors
     * show a toast only while the fragment has an activity.
     */
    private final void addObserver() {
        getRatingViewModel().getResult().observe(getViewLifecycleOwner(), new LiveDataObserver(3, this));
        LiveData error = getRatingViewModel().getError();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class RatingErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                FragmentActivity activity = AppointmentDetailFragment.this.getActivity();
                if (activity != null) {
                    ToastUtils.show$default(activity,
                            AppointmentDetailFragment.this.getString(R.string.toast_message_rating_failed), 0, 6);
                }
            }

            public RatingErrorHandler() {
                super(1);
            }
        }
        RatingErrorHandler ratingErrorHandler = new RatingErrorHandler();
        error.observe(viewLifecycleOwner, new ObserverWrapper(ratingErrorHandler));
        LiveData result = getDetailViewModel().getResult();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        final class AppointmentResultHandler extends Lambda implements Function1 {
            public AppointmentResultHandler() {
                super(1);
            }

            public final void invoke(Appointment appointment) {
                AppointmentDetailFragment fragment = AppointmentDetailFragment.this;
                // Throws if the view model posts null, so bindAppointment always receives an
                // appointment.
                Intrinsics.checkNotNullExpressionValue(appointment, "it");
                AppointmentDetailFragment.access$bindAppointment(fragment, appointment);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Appointment) o);
                return Unit.INSTANCE;
            }
        }
        AppointmentResultHandler appointmentResultHandler = new AppointmentResultHandler();
        result.observe(viewLifecycleOwner1, new ObserverWrapper(appointmentResultHandler));
        LiveData error1 = getDetailViewModel().getError();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class AppointmentErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                FragmentActivity activity = AppointmentDetailFragment.this.getActivity();
                if (activity != null) {
                    ToastUtils.show$default(activity,
                            AppointmentDetailFragment.this.getString(R.string.err_service_error), 0, 6);
                }
            }

            public AppointmentErrorHandler() {
                super(1);
            }
        }
        AppointmentErrorHandler appointmentErrorHandler = new AppointmentErrorHandler();
        error1.observe(viewLifecycleOwner2, new ObserverWrapper(appointmentErrorHandler));
        LiveData ratingState = getDetailViewModel().getRatingState();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // Shows the mandatory rating dialog and the rating section for the loaded appointment
        final class RatingStateHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((PaymentState) o);
                return Unit.INSTANCE;
            }

            /**
             * success.data holds the triple AppointmentDetailViewModel posts: the rating content,
             * the numeric id used for the mandatory rating dialog, and the call type. States other
             * than success are ignored.
             */
            public final void invoke(PaymentState state) {
                if (state instanceof SuccessResult) {
                    SuccessResult success = (SuccessResult) state;
                    RatingContentWrapper content = (RatingContentWrapper) ((kotlin.Triple) success.value).getFirst();
                    // A must-rate state opens the dialog and still applies the visibility rules
                    // below. When that dialog reports back, ReloadAfterRating reloads the
                    // appointment by the argument code.
                    if (content.getMustRating()) {
                        BriveVelRatingDialog dialog = BriveVelRatingDialog.Companion.newInstance(
                                CallType.Appointment, ((Number) ((kotlin.Triple) success.value).getSecond()).longValue());
                        dialog.setResultCallback(new ReloadAfterRating(AppointmentDetailFragment.this));
                        dialog.show(AppointmentDetailFragment.this.getChildFragmentManager(), null);
                    }
                    // Hides the whole rating row, whatever rating is stored.
                    if (content.notShowRating()) {
                        AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).layoutRating
                                .setVisibility(View.GONE);
                    } else {
                        AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).layoutRating
                                .setVisibility(View.VISIBLE);
                        // A rating of 4.0 shows the bar set to 4.0 and makes the button INVISIBLE,
                        // so its space is kept. A rating of 0.0 or less shows the button and hides
                        // the bar in the same way.
                        if (content.getRating() > 0.0F) {
                            AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).btnRating
                                    .setVisibility(View.INVISIBLE);
                            AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).ratingBar
                                    .setVisibility(View.VISIBLE);
                            AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).ratingBar
                                    .setRating(content.getRating());
                        } else {
                            AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).btnRating
                                    .setVisibility(View.VISIBLE);
                            AppointmentDetailFragment.access$getBinding(AppointmentDetailFragment.this).ratingBar
                                    .setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            public RatingStateHandler() {
                super(1);
            }
        }
        RatingStateHandler ratingStateHandler = new RatingStateHandler();
        ratingState.observe(viewLifecycleOwner3, new ObserverWrapper(ratingStateHandler));
    }

    /**
     * Needs the binding, so it must run after onCreateView; onViewCreated calls it.
     */
    private final void setEvent() {
        requireBinding().imvMore.setOnClickListener(new DetailClickListener(this, 0));
        requireBinding().btnDismiss.setOnClickListener(new DetailClickListener(this, 1));
        requireBinding().btnBack.setOnClickListener(new DetailClickListener(this, 2));
    }

    /**
     * Replaces any earlier listener; null is rejected.
     */
    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final Listener getListener() {
        return listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CancelAppointmentDialogBinding.inflate(inflater, group);
        this.mapFragment = new SupportMapFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = LayoutInflaterUtils.beginTransaction(childFragmentManager,
                childFragmentManager);
        SupportMapFragment fragment = this.mapFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
            throw null;
        }
        transaction.f(R.id.imvContainer, fragment, null, 1);
        transaction.k();
        return requireBinding().root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, requireBinding throws, so nothing may touch the views once the fragment is
        // destroyed.
        this.binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // onViewCreated refreshes the tracker timestamp, and each stop records the detail screen.
        getScreenTracker().track(AppScreen.APPOINTMENT_VIEW_DETAIL, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getScreenTracker().updateTimestamp();
        observeClinicData();
        addObserver();
        setEvent();
        BaseBundle arguments = getArguments();
        String string;
        if (arguments != null) {
            string = arguments.getString("code", "");
        } else {
            string = null;
        }
        if ((string != null && string.length() != 0 ? 0 : 1) != 0) {
            dismiss();
        } else {
            getDetailViewModel().loadAppointment(string);
        }
    }

    /**
     * These static entry points let listener objects created outside this class reach the private
     * handlers.
     */
    public static void dispatchMoreClick(AppointmentDetailFragment fragment, View view) {
        onMoreClicked(fragment, view);
    }

    public static void dispatchBackClick(AppointmentDetailFragment fragment, View view) {
        onBackClicked(fragment, view);
    }

    /**
     * Lets the nested handler and reload classes reach private members of the fragment.
     */
    public static final void access$bindAppointment(AppointmentDetailFragment fragment, Appointment appointment) {
        fragment.bindAppointment(appointment);
    }

    public static final CancelAppointmentDialogBinding access$getBinding(AppointmentDetailFragment fragment) {
        return fragment.requireBinding();
    }

    public static final AppointmentDetailViewModel access$getDetailViewModel(AppointmentDetailFragment fragment) {
        return fragment.getDetailViewModel();
    }

    private final ClinicDetailViewModel getClinicViewModel() {
        return (ClinicDetailViewModel) this.clinicViewModel.getValue();
    }

    private final CancelAppointmentDialogBinding requireBinding() {
        CancelAppointmentDialogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final RatingViewModel getRatingViewModel() {
        return (RatingViewModel) this.ratingViewModel.getValue();
    }

    private final AppointmentDetailViewModel getDetailViewModel() {
        return (AppointmentDetailViewModel) this.detailViewModel.getValue();
    }

    public static boolean dispatchMenuItemClick(AppointmentDetailFragment fragment, Appointment appointment,
            MenuItem item) {
        return onMenuItemClicked(fragment, appointment, item);
    }

    public static void dispatchRatingResult(AppointmentDetailFragment fragment, Object o) {
        onRatingResult(fragment, o);
    }

    public static void dispatchDismissClick(AppointmentDetailFragment fragment, View view) {
        onDismissClicked(fragment, view);
    }

    /** The rating button's click as the shared click dispatcher names it. */
    public static void onAppointmentClick(AppointmentDetailFragment fragment, Appointment appointment, View view) {
        onRatingButtonClicked(fragment, appointment, view);
    }

    public static void dispatchRatingClick(AppointmentDetailFragment fragment, Appointment appointment, View view) {
        onRatingButtonClicked(fragment, appointment, view);
    }

    // Rethrows checked exceptions (such as date parse errors) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onAppointmentCancelled comes from the cancel menu item, onDialogOpened after a rating
     * result, and onRatingSubmitted when the rating button is tapped.
     */
    public interface Listener {
        void onAppointmentCancelled(Appointment appointment);

        void onDialogOpened();

        void onRatingSubmitted();
    }

    /** The form Kotlin callers use: the code only, history false. */
    public static AppointmentDetailFragment newInstance(String code) {
        return Companion.newInstance(code, false);
    }

    public static final class Companion {
        /**
         * A null code is rejected. A false history still writes the key, so readers always find
         * it.
         */
        public final AppointmentDetailFragment newInstance(String code, boolean history) {
            Intrinsics.checkNotNullParameter(code, "code");
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            bundle.putBoolean("history", history);
            AppointmentDetailFragment fragment = new AppointmentDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        /**
         * The marker is ignored; this only builds the shared instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of mask marks history as left out, so it defaults to false. Mask 2 with history
         * true still gives false, while mask 0 keeps the value passed in.
         */
        public static AppointmentDetailFragment newInstance$default(Companion companion, String code,
                boolean history, int mask, Object unused) {
            return companion.newInstance(code, (mask & 2) != 0 ? false : history);
        }
    }
}
