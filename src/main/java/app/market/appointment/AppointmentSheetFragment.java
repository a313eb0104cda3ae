/*
 * Shows one appointment in a dialog, loads it by the code in its arguments, and switches between a
 * loading row, a retry row and the filled-in details. onCreate gets a fragment-scoped
 * AppointmentViewModel and observes its appointment and error data. onCreateView looks up every
 * required view into the binding, and onViewCreated wires the retry and more buttons and then
 * starts the first load. handleMenuItem either cancels through the selection listener or loads the
 * order detail, whose arrival opens the booking screen. The binding exists only between
 * onCreateView and onDestroyView, so the view code checks it for null.
 */
package app.market.appointment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import binding.MessageDatabase;

import com.google.android.material.button.MaterialButton;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.dialog.AppointmentDetailFragment;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.MenuClickListener;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.marketplace.MkOrderDetailViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.attrs.o_2;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.view.market_place.book_appointment.MarketPlaceBookingActivity;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentSheetFragment extends BaseDialogFragment {
    /**
     * Shared builder behind the static newInstance; the null argument only selects its public
     * constructor.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Set through setSelectionListener; while it is null, choosing cancel in the menu only
     * dismisses the sheet.
     */
    private AppointmentDetailFragment.OnAppointmentActionListener selectionListener;
    /**
     * Last appointment delivered by the view model; null until the first successful load, and
     * while null the more icon does nothing beyond ViewHelpers.disableBriefly.
     */
    private Appointment appointment;
    /**
     * Created in onViewCreated; its order detail result opens the booking screen and closes this
     * sheet.
     */
    private MkOrderDetailViewModel orderViewModel;
    /**
     * View holder built in onCreateView and set to null in onDestroyView; callbacks that arrive
     * while there is no view find it null and skip their UI work.
     */
    private MessageDatabase binding;
    /**
     * Created in onCreate, before any view exists, and scoped to the fragment, so it outlives view
     * recreation.
     */
    private AppointmentViewModel viewModel;

    /**
     * Fills the views from one appointment and does nothing while the view is gone. The title
     * comes from the "title" argument and falls back to the appointment string when there are no
     * arguments or no title. Service, symptom and address rows are hidden when their text is null
     * or empty, so an appointment without a note shows no symptom row. The more icon is then shown
     * or hidden by comparing the start time with the current minute.
     */
    private final void bindAppointment(final Appointment appointment2) {
        try {
            MessageDatabase vb = this.binding;
            if (vb != null) {
                Bundle arguments = getArguments();
                String title;
                if (arguments == null || (title = arguments.getString("title")) == null) {
                    title = getString(R.string.appointment);
                }
                vb.tvTitle.setText(title);
                vb.tvCustomer.setText(appointment2.getAppCustomerName());
                vb.tvTime.setText(appointment2.getDayTime_TimeSlotDisplay());
                CharSequence appContent = appointment2.getAppContent();
                View containerService = vb.containerService;
                if (appContent == null || appContent.length() == 0) {
                    containerService.setVisibility(View.GONE);
                } else {
                    containerService.setVisibility(View.VISIBLE);
                    vb.tvService.setText(appointment2.getAppContent());
                }
                vb.tvPlace.setText(appointment2.getAppointmentTypeDisplay());
                CharSequence note = appointment2.getNote();
                View containerSymptom = vb.containerSymptom;
                if (note == null || note.length() == 0) {
                    containerSymptom.setVisibility(View.GONE);
                } else {
                    containerSymptom.setVisibility(View.VISIBLE);
                    vb.tvSymptom.setText(appointment2.getNote());
                }
                CharSequence fullAddress = appointment2.getFullAddress();
                View containerAddress = vb.containerAddress;
                if (fullAddress == null || fullAddress.length() == 0) {
                    containerAddress.setVisibility(View.GONE);
                } else {
                    vb.tvAddress.setText(appointment2.getFullAddress());
                    containerAddress.setVisibility(View.VISIBLE);
                }
                // Proceed only dismisses the sheet; each bind installs a new listener that
                // replaces the previous one.
                vb.btnProceed.setOnClickListener(new AppointmentClickListener(this, 1));
                // This pattern keeps minutes but drops seconds, so the current time is cut to the
                // minute once it is formatted and parsed back below. Parsing uses the device's
                // default time zone.
                DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                String sdf = format.format(Calendar.getInstance().getTime());
                // The start time must match yyyy-MM-dd'T'HH:mm, or parse throws ParseException,
                // which is rethrown below. The result is reformatted to the display pattern so
                // both sides carry the same minute precision.
                String dateStart = format.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(appointment2.getAppStartTime()));
                Intrinsics.checkNotNullExpressionValue(dateStart, "dateStart");
                // Example: a start of 10:00 and a current time of 10:30 on the same day give
                // compareTo 1, which hides the more icon; a current time of 10:00:45 formats to
                // 10:00, compares equal, and keeps the icon visible.
                ImageView imageView = null;
                // compare as dates, the display format does not sort chronologically
                if (format.parse(sdf).compareTo(format.parse(dateStart)) > 0) {
                    MessageDatabase messageDatabase = this.binding;
                    if (messageDatabase != null) {
                        imageView = messageDatabase.imvMore;
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    MessageDatabase messageDatabase2 = this.binding;
                    if (messageDatabase2 != null) {
                        imageView = messageDatabase2.imvMore;
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from parsing leave unchanged and undeclared; the views already
            // filled above stay as they are.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Proceed handler: it only dismisses the sheet and does not read the view argument.
     */
    private static final void dismissSheet(AppointmentSheetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Retry path: it shows the loading bar, hides the retry row with INVISIBLE so the row keeps
     * its layout space, and asks the view model to load the same code again. The result arrives
     * through the observers registered in onCreate.
     */
    private static final void reloadAppointment(AppointmentSheetFragment fragment, String appointmentCode, View view) {
        View view2;
        View errorHolder;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(appointmentCode, "$appointmentCode");
        MessageDatabase messageDatabase = fragment.binding;
        if (!(messageDatabase == null || (errorHolder = messageDatabase.loadingBar) == null)) {
            errorHolder.setVisibility(View.VISIBLE);
        }
        MessageDatabase messageDatabase2 = fragment.binding;
        if (!(messageDatabase2 == null || (view2 = messageDatabase2.retryContainer) == null)) {
            view2.setVisibility(View.INVISIBLE);
        }
        AppointmentViewModel appointmentViewModel = fragment.viewModel;
        if (appointmentViewModel != null) {
            appointmentViewModel.loadAppointment(appointmentCode);
        }
    }

    /**
     * More icon handler. It checks the start time again at click time, because the sheet can stay
     * open past the start. Once the current minute is later than the start, the icon is hidden and
     * no menu opens; otherwise the icon stays visible and the popup opens. Without a loaded
     * appointment, nothing happens after the brief disable.
     */
    private static final void showMoreMenu(AppointmentSheetFragment fragment, View it) {
        try {
            ImageView imageView;
            ImageView imageView2;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ViewHelpers.disableBriefly(it);
            Appointment appointment2 = fragment.appointment;
            if (appointment2 != null) {
                DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                String sdf = format.format(Calendar.getInstance().getTime());
                String dateStart = format.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(appointment2.getAppStartTime()));
                Intrinsics.checkNotNullExpressionValue(dateStart, "dateStart");
                // compare as dates, the display format does not sort chronologically
                if (format.parse(sdf).compareTo(format.parse(dateStart)) > 0) {
                    // Both paths in this branch return, so a past appointment never reaches
                    // showPopupMenu.
                    MessageDatabase messageDatabase = fragment.binding;
                    if (messageDatabase != null) {
                        imageView2 = messageDatabase.imvMore;
                    } else {
                        imageView2 = null;
                    }
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                MessageDatabase messageDatabase2 = fragment.binding;
                if (!(messageDatabase2 == null || (imageView = messageDatabase2.imvMore) == null)) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Reached only when the current time, cut to the minute, is at or before the
                // start.
                fragment.showPopupMenu();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void showPopupMenu() {
        // Anchors the popup to the more icon and hands item clicks to a MenuClickListener built
        // with this fragment.
        PopupMenu popup = new PopupMenu(requireContext(), this.binding != null ? this.binding.imvMore : (View) null);
        popup.getMenuInflater().inflate(R.menu.appointment_menu_market_place, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuClickListener(this, 1));
        popup.show();
    }

    /**
     * Handles the popup items and always reports the click as consumed. Cancel passes the current
     * appointment, which may be null, to the listener and then dismisses the sheet. Change
     * requests the order detail for getMkServiceInvId(), or -1 when there is no appointment, and
     * does nothing without an order view model. The sheet stays open until OrderDetailLoaded opens
     * the booking screen and dismisses it.
     */
    private static final boolean handleMenuItem(AppointmentSheetFragment fragment, MenuItem item) {
        int appointmentId;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (item.getItemId()) {
            case R.id.menuCancelAppointmentMarket:
                AppointmentDetailFragment.OnAppointmentActionListener onAppointmentActionListener = fragment.selectionListener;
                if (onAppointmentActionListener != null) {
                    onAppointmentActionListener.onCancelAppointment(fragment.appointment);
                }
                fragment.dismiss();
                return true;
            case R.id.menuChangeAppointmentMarket:
                MkOrderDetailViewModel mkOrderDetailViewModel = fragment.orderViewModel;
                if (mkOrderDetailViewModel != null) {
                    Appointment appointment3 = fragment.appointment;
                    if (appointment3 != null) {
                        appointmentId = appointment3.getMkServiceInvId();
                    } else {
                        appointmentId = -1;
                    }
                    // The result comes back through orderDetailLiveData, which onViewCreated
                    // observes.
                    mkOrderDetailViewModel.loadOrderDetail(appointmentId);
                    return true;
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The host must call this before the user picks cancel for the cancel to reach it; a null
     * listener is rejected.
     */
    public final void setSelectionListener(AppointmentDetailFragment.OnAppointmentActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.selectionListener = listener;
    }

    /**
     * Registers both observers with the fragment itself as owner, so they live across view
     * recreation and fire only while the fragment is at least started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LiveData<Appointment> appointmentData;
        LiveData<Throwable> errorData;
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) keys the model to this fragment, so after a configuration change
        // the sheet gets the same instance and its last loaded value.
        this.viewModel = (AppointmentViewModel) new ViewModelProvider(this).get(AppointmentViewModel.class);
        AppointmentViewModel viewModel2 = this.viewModel;
        if (!(viewModel2 == null || (appointmentData = viewModel2.getAppointmentData()) == null)) {
            // Success handler: it stores the appointment before binding it, so the menu handlers
            // can use it even when there is no view to fill, and then swaps the loading container
            // for the content.
            final class AppointmentLoaded extends Lambda implements Function1 {
                public final void onAppointment(Appointment appointment) {
                    storeAppointment(AppointmentSheetFragment.this, appointment);
                    AppointmentSheetFragment fragment = AppointmentSheetFragment.this;
                    // A null posted value fails here with NullPointerException, before any binding
                    // happens.
                    Intrinsics.checkNotNullExpressionValue(appointment, "it");
                    showAppointment(fragment, appointment);
                    MessageDatabase vb = bindingOf(AppointmentSheetFragment.this);
                    View contentContainer = null;
                    View loadContainer;
                    if (vb != null) {
                        loadContainer = vb.loadContainer;
                    } else {
                        loadContainer = null;
                    }
                    // When loading succeeds, the loading container is hidden and the content is
                    // shown. On failure a message is shown and the retry row replaces the loading
                    // bar.
                    if (loadContainer != null) {
                        loadContainer.setVisibility(View.GONE);
                    }
                    MessageDatabase vb2 = bindingOf(AppointmentSheetFragment.this);
                    if (vb2 != null) {
                        contentContainer = vb2.contentContainer;
                    }
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.VISIBLE);
                    }
                }

                public AppointmentLoaded() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onAppointment((Appointment) o);
                    return Unit.INSTANCE;
                }
            }
            // FunctionObserver adapts the Kotlin function to a LiveData Observer.
            appointmentData.observe(this, new FunctionObserver(new AppointmentLoaded()));
        }
        AppointmentViewModel viewModel3 = this.viewModel;
        if (!(viewModel3 == null || (errorData = viewModel3.getErrorData()) == null)) {
            // Failure handler: it swaps the loading bar for the retry row, the reverse of what
            // reloadAppointment sets, and passes the error message, which may be null, to o_2.W
            // along with the activity.
            final class AppointmentFailed extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((Throwable) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable error) {
                    MessageDatabase vb = bindingOf(AppointmentSheetFragment.this);
                    if (vb != null) {
                        vb.loadingBar.setVisibility(View.INVISIBLE);
                        vb.retryContainer.setVisibility(View.VISIBLE);
                    }
                    FragmentActivity activity = AppointmentSheetFragment.this.getActivity();
                    // getActivity returns null once the fragment is detached, and the message is
                    // then dropped.
                    if (activity != null) {
                        o_2.W(activity, error.getMessage(), 0, 6);
                    }
                }

                public AppointmentFailed() {
                    super(1);
                }
            }
            errorData.observe(this, new FunctionObserver(new AppointmentFailed()));
        }
    }

    /**
     * Inflates the sheet layout and looks up each required child in a fixed order. missingId is
     * set just before each lookup, so when one fails, the exception names the view that was
     * missing. For example, a layout without tvAddress fails with its name even if every later
     * view exists. container_name, container_place and container_time are checked but not kept in
     * the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.bottom_sheet_marketplace_appointment, container, false);
        int missingId = R.id.btnProceed;
        MaterialButton btnProceed = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnProceed);
        if (btnProceed != null) {
            missingId = R.id.btnRetry;
            MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnRetry);
            if (btnRetry != null) {
                missingId = R.id.container_address;
                LinearLayout containerAddress = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_address);
                if (containerAddress != null) {
                    missingId = R.id.container_name;
                    if (ViewBindings.findChildViewById(inflate, R.id.container_name) != null) {
                        missingId = R.id.container_place;
                        if (ViewBindings.findChildViewById(inflate, R.id.container_place) != null) {
                            missingId = R.id.container_service;
                            LinearLayout containerService = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_service);
                            if (containerService != null) {
                                missingId = R.id.container_symptom;
                                LinearLayout containerSymptom = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_symptom);
                                if (containerSymptom != null) {
                                    missingId = R.id.container_time;
                                    if (ViewBindings.findChildViewById(inflate, R.id.container_time) != null) {
                                        missingId = R.id.content_container;
                                        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.content_container);
                                        if (contentContainer != null) {
                                            missingId = R.id.imvMore;
                                            ImageView imvMore = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imvMore);
                                            if (imvMore != null) {
                                                missingId = R.id.load_container;
                                                FrameLayout loadContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.load_container);
                                                if (loadContainer != null) {
                                                    missingId = R.id.loadingBar;
                                                    LinearLayout loadingBar = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loadingBar);
                                                    if (loadingBar != null) {
                                                        missingId = R.id.retry_container;
                                                        LinearLayout retryContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.retry_container);
                                                        if (retryContainer != null) {
                                                            missingId = R.id.tvAddress;
                                                            TextView tvAddress = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddress);
                                                            if (tvAddress != null) {
                                                                missingId = R.id.tvCustomer;
                                                                TextView tvCustomer = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCustomer);
                                                                if (tvCustomer != null) {
                                                                    missingId = R.id.tvPlace;
                                                                    TextView tvPlace = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPlace);
                                                                    if (tvPlace != null) {
                                                                        missingId = R.id.tvService;
                                                                        TextView tvService = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvService);
                                                                        if (tvService != null) {
                                                                            missingId = R.id.tvSymptom;
                                                                            TextView tvSymptom = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSymptom);
                                                                            if (tvSymptom != null) {
                                                                                missingId = R.id.tvTime;
                                                                                TextView tvTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTime);
                                                                                if (tvTime != null) {
                                                                                    missingId = R.id.tvTitle;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                                    if (tvTitle != null) {
                                                                                        // The layout root must be a FrameLayout, or this
                                                                                        // cast throws ClassCastException.
                                                                                        FrameLayout root = (FrameLayout) inflate;
                                                                                        this.binding = new MessageDatabase(root, btnProceed, btnRetry, containerAddress, containerService, containerSymptom, contentContainer, imvMore, loadContainer, loadingBar, retryContainer, tvAddress, tvCustomer, tvPlace, tvService, tvSymptom, tvTime, tvTitle);
                                                                                        return root;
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
        // Reached only when a lookup returned null; missingId then holds that lookup's ID.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding so the destroyed views are not held; the callbacks check it for null
     * before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs after onCreateView, so the binding is set here. It wires the order-detail observers and
     * both buttons, then starts the first appointment load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData<MkOrderDetail> orderDetailLiveData;
        LiveData<Throwable> errorLiveData;
        String appointmentCode;
        View moreButton;
        View retryButton;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment like the appointment model, so an order result that has not yet
        // arrived survives view recreation.
        this.orderViewModel = (MkOrderDetailViewModel) new ViewModelProvider(this).get(MkOrderDetailViewModel.class);
        MkOrderDetailViewModel mkOrderDetailViewModel = this.orderViewModel;
        if (!(mkOrderDetailViewModel == null || (orderDetailLiveData = mkOrderDetailViewModel.getOrderDetailLiveData()) == null)) {
            // Opens the booking screen with the detail's property service type (the empty string
            // when it is null), the detail itself, and the loaded appointment's customer id, or -1
            // when none is loaded. It then closes the sheet.
            final class OrderDetailLoaded extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((MkOrderDetail) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(MkOrderDetail detail) {
                    MarketPlaceBookingActivity.Companion companion = MarketPlaceBookingActivity.Companion;
                    // requireContext throws if the fragment is no longer attached.
                    Context context = AppointmentSheetFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String propertyServiceType = detail.getPropertyServiceType();
                    String serviceType = propertyServiceType == null ? "" : propertyServiceType;
                    Appointment current = appointmentOf(AppointmentSheetFragment.this);
                    companion.start(context, serviceType, detail, current != null ? current.getAppCustomerId() : -1);
                    AppointmentSheetFragment.this.dismiss();
                }

                public OrderDetailLoaded() {
                    super(1);
                }
            }
            orderDetailLiveData.observe(this, new FunctionObserver(new OrderDetailLoaded()));
        }
        MkOrderDetailViewModel mkOrderDetailViewModel2 = this.orderViewModel;
        if (!(mkOrderDetailViewModel2 == null || (errorLiveData = mkOrderDetailViewModel2.getErrorLiveData()) == null)) {
            // Order errors only show the message; the sheet stays open, so the change item can be
            // tried again.
            final class OrderDetailFailed extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((Throwable) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable error) {
                    FragmentActivity activity = AppointmentSheetFragment.this.getActivity();
                    if (activity != null) {
                        o_2.W(activity, error.getMessage(), 0, 6);
                    }
                }

                public OrderDetailFailed() {
                    super(1);
                }
            }
            errorLiveData.observe(this, new FunctionObserver(new OrderDetailFailed()));
        }
        Bundle arguments = getArguments();
        // A missing code falls back to the empty string, which is still sent to loadAppointment
        // and to the retry listener.
        if (arguments == null || (appointmentCode = arguments.getString("code")) == null) {
            appointmentCode = "";
        }
        MessageDatabase messageDatabase = this.binding;
        if (!(messageDatabase == null || (retryButton = messageDatabase.btnRetry) == null)) {
            // The retry listener receives this code so that a retry reloads the same appointment.
            retryButton.setOnClickListener(new CategoryClickListener(15, this, appointmentCode));
        }
        MessageDatabase messageDatabase2 = this.binding;
        if (!(messageDatabase2 == null || (moreButton = messageDatabase2.imvMore) == null)) {
            moreButton.setOnClickListener(new AppointmentClickListener(this, 0));
        }
        AppointmentViewModel appointmentViewModel = this.viewModel;
        if (appointmentViewModel != null) {
            // The load starts only after both buttons are wired, so a fast failure finds the retry
            // button ready.
            appointmentViewModel.loadAppointment(appointmentCode);
        }
    }

    /**
     * Static accessors let the local observer classes read and write private state of the
     * fragment.
     */
    public static final Appointment appointmentOf(AppointmentSheetFragment fragment) {
        return fragment.appointment;
    }

    public static final MessageDatabase bindingOf(AppointmentSheetFragment fragment) {
        return fragment.binding;
    }

    public static final void storeAppointment(AppointmentSheetFragment fragment, Appointment appointment) {
        fragment.appointment = appointment;
    }

    /**
     * Static entry points named after UI events; each one forwards to its private handler with the
     * same arguments.
     */
    public static void onProceedClick(AppointmentSheetFragment fragment, View view) {
        dismissSheet(fragment, view);
    }

    public static void onMoreClick(AppointmentSheetFragment fragment, View view) {
        showMoreMenu(fragment, view);
    }

    public static void onRetryClick(AppointmentSheetFragment fragment, String appointmentCode, View view) {
        reloadAppointment(fragment, appointmentCode, view);
    }

    public static boolean onMenuItemClick(AppointmentSheetFragment fragment, MenuItem item) {
        return handleMenuItem(fragment, item);
    }

    /**
     * The success observer calls this after storeAppointment.
     */
    public static final void showAppointment(AppointmentSheetFragment fragment, Appointment appointment) {
        fragment.bindAppointment(appointment);
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the caller write throw sneakyThrow(...) while the throwable
        // is actually thrown here; no value is ever returned.
        throw (T) thrown;
    }

    /** The form Kotlin callers use. */
    public static AppointmentSheetFragment newInstance(String appointmentCode, String title) {
        return factory.newInstance(appointmentCode, title);
    }

    /**
     * Builds instances with their arguments already set, so the code and title survive recreation
     * of the fragment.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AppointmentSheetFragment newInstance(String appointmentCode, String title) {
            // The code must be non-null; the title is not checked.
            Intrinsics.checkNotNullParameter(appointmentCode, "code");
            Bundle bundle = o_2.d(new Pair("code", appointmentCode), new Pair("title", title));
            AppointmentSheetFragment instance = new AppointmentSheetFragment();
            instance.setArguments(bundle);
            return instance;
        }
    }
}
