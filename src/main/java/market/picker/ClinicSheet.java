/*
 * Shows a bottom sheet of clinics together with the working hours of the selected clinic. onCreate
 * obtains ClinicListViewModel and observes its clinic list and error LiveData, and onCreateView
 * binds the layout and attaches both adapters. onViewCreated reads id and propertyCode from the
 * arguments, subscribes a debounced stream of positions selected in ClinicAdapter that reloads the
 * working-hour list, and starts the first load. Loading, retry and content states are shown by
 * toggling loadingBar, retryContainer, loadContainer and contentContainer. The binding and the
 * position subscription exist only between onCreateView and onDestroyView.
 */
package market.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.dialog.TrackedBottomSheetFragment;
import binding.ClinicBinding;
import com.google.android.material.button.MaterialButton;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.widget.chip.CenteredSnapHelper;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;
import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ClinicSheet extends TrackedBottomSheetFragment {
    /**
     * Shared builder whose newInstance stores the "id" and "propertyCode" arguments that
     * onViewCreated reads back.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Set in onCreateView and cleared in onDestroyView; the LiveData observers are tied to the
     * fragment rather than its view, so they can run while this is null, which is why every reader
     * checks it first.
     */
    private ClinicBinding binding;
    /**
     * Holds the clinic list and its selection; its select listener is the source of the position
     * stream built in onViewCreated.
     */
    private final ClinicAdapter clinicAdapter = new ClinicAdapter();
    private ClinicListViewModel viewModel;
    private final WorkingHourAdapter workingHourAdapter = new WorkingHourAdapter();
    /**
     * Subscription to the debounced position stream, disposed and cleared in onDestroyView.
     */
    private Disposable disposable;

    /**
     * Connects the adapter's selection to the stream: the listener forwards each selected position
     * into emitter.
     */
    private static final void observeSelectedPosition(ClinicSheet sheet, df.n_2 emitter) {
        sheet.clinicAdapter.setSelectListener(new SelectedPositionForwarder(emitter));
    }

    private static final void forwardValue(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void forwardError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /** Subscription side of the selected-position stream (reached through the shared dispatcher). */
    public static void onEmitterCreated(ClinicSheet sheet, qf.c1_2 emitter) {
        observeSelectedPosition(sheet, emitter);
    }

    public static void onChanged(Function1 callback, Object value) {
        forwardValue(callback, value);
    }

    public static void onNext(Function1 callback, Object value) {
        forwardError(callback, value);
    }

    /**
     * Retry handler: shows the loading bar, hides the retry container with INVISIBLE so it keeps
     * its space in the layout, then repeats the load with the same id and propertyCode; the
     * outcome arrives through the observers registered in onCreate.
     */
    private static final void handleRetryClick(ClinicSheet sheet, int id, String propertyCode, View view) {
        ClinicBinding current = sheet.binding;
        View retryContainer = null;
        View loadingBar = current != null ? current.loadingBar : null;
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        ClinicBinding latest = sheet.binding;
        if (latest != null) {
            retryContainer = latest.retryContainer;
        }
        if (retryContainer != null) {
            retryContainer.setVisibility(View.INVISIBLE);
        }
        ClinicListViewModel clinicListViewModel = sheet.viewModel;
        if (clinicListViewModel != null) {
            clinicListViewModel.loadClinics(id, propertyCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its loaded list survive view recreation
        // while the fragment lives.
        this.viewModel = (ClinicListViewModel) new ViewModelProvider(this).get(ClinicListViewModel.class);
        LiveData<List<ClinicViewItem>> clinics = this.viewModel.getClinics();
        if (clinics != null) {
            // On a new list: hide the load container, show content, mark the first clinic selected
            // and load both adapters with it. For three clinics, clinic 0 is selected and its
            // hours listed; for an empty list firstOrNull gives null, so neither adapter is
            // reloaded.
            Function1<List<ClinicViewItem>, Unit> onClinics = list -> {
                ClinicBinding current = binding;
                View loadContainer = current != null ? current.loadContainer : null;
                if (loadContainer != null) {
                    loadContainer.setVisibility(View.GONE);
                }
                ClinicBinding latest = binding;
                View contentContainer = latest != null ? latest.contentContainer : null;
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
                ClinicViewItem item = (ClinicViewItem) CollectionsKt.firstOrNull(list);
                if (item != null) {
                    item.setSelected(true);
                    clinicAdapter.load(list);
                    workingHourAdapter.load(item.getWorkingTimes());
                }
                return Unit.INSTANCE;
            };
            clinics.observe(this, new ClinicObserver(onClinics));
        }
        ClinicListViewModel clinicListViewModel2 = this.viewModel;
        LiveData<Throwable> error = clinicListViewModel2 != null ? clinicListViewModel2.getError() : null;
        if (error != null) {
            // On failure: hide the loading bar and show the retry container, whose button calls
            // handleRetryClick.
            Function1<Throwable, Unit> onError = throwable -> {
                ClinicBinding current = binding;
                View loadingBar = current != null ? current.loadingBar : null;
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.INVISIBLE);
                }
                ClinicBinding latest = binding;
                View retryContainer = latest != null ? latest.retryContainer : null;
                if (retryContainer != null) {
                    retryContainer.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            };
            error.observe(this, new ClinicObserver(onError));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.bottom_sheet_marketplace_doctor_clinic, container, false);
        // missingId always holds the ID about to be looked up, so the exception below names the
        // first required view that is absent.
        int missingId = R.id.btnRetry;
        MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnRetry);
        if (btnRetry != null) {
            missingId = R.id.content_container;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_container);
            if (contentContainer != null) {
                missingId = R.id.load_container;
                FrameLayout loadContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.load_container);
                if (loadContainer != null) {
                    missingId = R.id.loadingBar;
                    LinearLayout loadingBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loadingBar);
                    if (loadingBar != null) {
                        missingId = R.id.rclClinics;
                        RecyclerView rclClinics = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rclClinics);
                        if (rclClinics != null) {
                            missingId = R.id.rclWorkingHour;
                            RecyclerView rclWorkingHour = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rclWorkingHour);
                            if (rclWorkingHour != null) {
                                missingId = R.id.retry_container;
                                LinearLayout retryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.retry_container);
                                if (retryContainer != null) {
                                    missingId = R.id.titleByMkCode;
                                    TextView titleByMkCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleByMkCode);
                                    if (titleByMkCode != null) {
                                        // The layout's root must be a FrameLayout, or this cast
                                        // throws ClassCastException.
                                        FrameLayout root = (FrameLayout) rootView;
                                        ClinicBinding clinicBinding = new ClinicBinding(root, btnRetry, contentContainer, loadContainer, loadingBar, rclClinics, rclWorkingHour, retryContainer, titleByMkCode);
                                        rclClinics.setAdapter(clinicAdapter);
                                        rclWorkingHour.setAdapter(workingHourAdapter);
                                        new CenteredSnapHelper().attachToRecyclerView(rclClinics);
                                        binding = clinicBinding;
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rclClinics is absent, missingId is R.id.rclClinics and the message ends
        // with that view's resource name.
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops debounced positions from reaching the adapters after the view is
        // gone; nulling both fields lets a new view start clean.
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
        this.disposable = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int id;
        super.onViewCreated(view, savedInstanceState);
        // Selected clinic positions are debounced before the working hours are reloaded
        df.l_2 positions = df.l_2.create(emitter -> observeSelectedPosition(this, emitter));
        // Work starts on the computation scheduler; debounce passes a position only after 500 ms
        // with no newer selection, distinctUntilChanged drops a repeat of the last passed
        // position, and results are observed on the main thread because they touch the adapters.
        // Taps on 1 then 2 within 200 ms yield only 2; tapping 2 again later yields nothing.
        df.l_2 debounced = positions.subscribeOn(Schedulers.computation()).debounce(500L, TimeUnit.MILLISECONDS).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread());
        // Asks the clinic adapter for the item at the selected position via selectItem and loads
        // its working times into the hour list.
        Function1<Integer, Unit> onPosition = position -> {
            ClinicViewItem item = clinicAdapter.selectItem(position);
            workingHourAdapter.load(item.getWorkingTimes());
            return Unit.INSTANCE;
        };
        // Errors go to NoOpErrorHandler and completion to an empty method, so a failure ends the
        // stream with no visible effect.
        this.disposable = debounced.subscribe(value -> forwardValue(onPosition, value),
                throwable -> forwardError(NoOpErrorHandler.INSTANCE, throwable), () -> onPositionsComplete());
        Bundle arguments = getArguments();
        // Defaults used without arguments: propertyCode "KPK" and id 0; getString also falls back
        // to "KPK" when the key is missing or holds null.
        String propertyCode = "KPK";
        if (arguments != null) {
            id = arguments.getInt("id", 0);
        } else {
            id = 0;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            propertyCode = arguments2.getString("propertyCode", propertyCode);
        }
        ClinicBinding binding2 = this.binding;
        View retryButton;
        if (!(binding2 == null || (retryButton = binding2.btnRetry) == null)) {
            // Copied into a final local because propertyCode is reassigned above and a lambda can
            // capture only effectively final variables.
            final String code = propertyCode;
            retryButton.setOnClickListener(v -> handleRetryClick(this, id, code, v));
        }
        ClinicBinding binding3 = this.binding;
        TextView textView = binding3 != null ? binding3.titleByMkCode : null;
        if (textView != null) {
            // "CS_PK" selects the implement_place title; every other code, including the default
            // "KPK", gets title_kpk.
            textView.setText("CS_PK".equals(propertyCode) ? getString(R.string.implement_place) : getString(R.string.title_kpk));
        }
        ClinicListViewModel clinicListViewModel = this.viewModel;
        if (clinicListViewModel != null) {
            // First load; its result or error reaches the view through the observers registered in
            // onCreate.
            clinicListViewModel.loadClinics(id, propertyCode);
        }
    }

    private static final void onPositionsComplete() {
    }

    @Override
    public int getTheme() {
        return R.style.RadiusBottomSheetDialogStyle;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor taking an ignored DefaultConstructorMarker; the static factory field
         * is built with null through it.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ClinicSheet newInstance(int id, String propertyCode) {
            // Stores id as an Integer, matching getInt in onViewCreated; a null propertyCode is
            // stored as null and read back as "KPK".
            Bundle bundle = BundleKt.bundleOf(new Pair("id", Integer.valueOf(id)), new Pair("propertyCode", propertyCode));
            ClinicSheet clinicSheet = new ClinicSheet();
            clinicSheet.setArguments(bundle);
            return clinicSheet;
        }
    }
}
