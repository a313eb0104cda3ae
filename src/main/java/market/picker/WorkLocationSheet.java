/*
 * Shows a bottom sheet listing the work locations for an id and property code. onCreate obtains
 * WorkLocationViewModel and observes its list and error LiveData, and onCreateView binds the
 * layout and attaches WorkLocationAdapter. onViewCreated reads the arguments, sets the title and
 * retry click, and starts the load. Visibility of loadingBar, retryContainer, loadContainer and
 * contentContainer shows the loading, failure and content states, and the binding lives only
 * between onCreateView and onDestroyView.
 */
package market.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.dialog.TrackedBottomSheetFragment;
import binding.WorkLocationBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

public final class WorkLocationSheet extends TrackedBottomSheetFragment {
    /**
     * Shared builder whose newInstance writes the "id" (as a long) and "propertyCode" arguments
     * that onViewCreated reads.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Null outside the view's lifetime; observers registered against the fragment may still fire
     * then, so each use checks it.
     */
    private WorkLocationBinding binding;
    private final WorkLocationAdapter adapter = new WorkLocationAdapter();
    private WorkLocationViewModel viewModel;

    /**
     * Retry handler: shows the loading bar, makes the retry container INVISIBLE so it keeps its
     * space, and repeats the load with the original id and propertyCode; the result returns via
     * the observers set in onCreate.
     */
    private static final void onRetryClick(WorkLocationSheet sheet, long id, String propertyCode, View view) {
        WorkLocationBinding current = sheet.binding;
        View retryContainer = null;
        View loadingBar = current != null ? current.loadingBar : null;
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        WorkLocationBinding latest = sheet.binding;
        if (latest != null) {
            retryContainer = latest.retryContainer;
        }
        if (retryContainer != null) {
            retryContainer.setVisibility(View.INVISIBLE);
        }
        WorkLocationViewModel workLocationViewModel = sheet.viewModel;
        if (workLocationViewModel != null) {
            workLocationViewModel.loadWorkLocations(id, propertyCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so the view model and its last list outlive a recreated view.
        this.viewModel = (WorkLocationViewModel) new ViewModelProvider(this).get(WorkLocationViewModel.class);
        LiveData<List<MkWorkLocationViewItem>> workLocations = this.viewModel.getWorkLocations();
        if (workLocations != null) {
            // On a new list: hide the load container, show content and hand the whole list to the
            // adapter; an empty list is passed on as it is.
            Function1<List<MkWorkLocationViewItem>, Unit> onWorkLocations = list -> {
                WorkLocationBinding current = binding;
                View loadContainer = current != null ? current.loadContainer : null;
                if (loadContainer != null) {
                    loadContainer.setVisibility(View.GONE);
                }
                WorkLocationBinding latest = binding;
                View contentContainer = latest != null ? latest.contentContainer : null;
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
                adapter.load(list);
                return Unit.INSTANCE;
            };
            workLocations.observe(this, new WorkLocationObserver(onWorkLocations));
        }
        WorkLocationViewModel workLocationViewModel2 = this.viewModel;
        LiveData<Throwable> error = workLocationViewModel2 != null ? workLocationViewModel2.getError() : null;
        if (error != null) {
            // On failure: hide the loading bar and reveal the retry container, whose button calls
            // onRetryClick.
            Function1<Throwable, Unit> onError = throwable -> {
                WorkLocationBinding current = binding;
                View loadingBar = current != null ? current.loadingBar : null;
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.INVISIBLE);
                }
                WorkLocationBinding latest = binding;
                View retryContainer = latest != null ? latest.retryContainer : null;
                if (retryContainer != null) {
                    retryContainer.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            };
            error.observe(this, new WorkLocationObserver(onError));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_marketplace_work_location, container, false);
        // Tracks the ID being looked up, so the exception names the first required view missing
        // from the layout, e.g. the rclWorkLocation resource name if that list is absent.
        int missingId = R.id.btnRetry;
        Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRetry);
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
                        missingId = R.id.rclWorkLocation;
                        RecyclerView rclWorkLocation = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rclWorkLocation);
                        if (rclWorkLocation != null) {
                            missingId = R.id.retry_container;
                            LinearLayout retryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.retry_container);
                            if (retryContainer != null) {
                                missingId = R.id.titleContent;
                                TextView titleContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleContent);
                                if (titleContent != null) {
                                    // The layout root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    this.binding = new WorkLocationBinding((ConstraintLayout) rootView, btnRetry, contentContainer, loadContainer, loadingBar, rclWorkLocation, retryContainer, titleContent);
                                    rclWorkLocation.setAdapter(this.adapter);
                                    WorkLocationBinding current = this.binding;
                                    // binding was assigned just above, so this returns its
                                    // rootView and the null branch is not taken here.
                                    return current != null ? current.rootView : null;
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases this fragment's hold on the old view hierarchy; later
        // observer calls then skip their view updates.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String propertyCode;
        long id;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read as a long to match the Long the Factory stores; with no arguments the id is 0.
            id = arguments.getLong("id", 0);
        } else {
            id = 0;
        }
        Bundle arguments2 = getArguments();
        // Falls back to "KTN" when there are no arguments, no "propertyCode" key or a null value.
        if (arguments2 == null || (propertyCode = arguments2.getString("propertyCode")) == null) {
            propertyCode = "KTN";
        }
        WorkLocationBinding binding2 = this.binding;
        View retryButton;
        if (!(binding2 == null || (retryButton = binding2.btnRetry) == null)) {
            // Final copy because propertyCode is assigned more than once and the lambda needs an
            // effectively final variable.
            final String code = propertyCode;
            retryButton.setOnClickListener(v -> onRetryClick(this, id, code, v));
        }
        WorkLocationBinding binding3 = this.binding;
        TextView textView = binding3 != null ? binding3.titleContent : null;
        if (textView != null) {
            // "CS_HM" selects the support_area title; any other code, including "KTN", gets
            // doctor_area_ktn.
            textView.setText("CS_HM".equals(propertyCode) ? getString(R.string.support_area) : getString(R.string.doctor_area_ktn));
        }
        WorkLocationViewModel workLocationViewModel = this.viewModel;
        if (workLocationViewModel != null) {
            // First load; results or errors reach the view through the onCreate observers.
            workLocationViewModel.loadWorkLocations(id, propertyCode);
        }
    }

    @Override
    public int getTheme() {
        return R.style.RadiusBottomSheetDialogStyle;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor whose marker argument is ignored; the static factory field calls it
         * with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Default-argument entry point: bit 2 of mask means propertyCode was omitted and becomes
         * "KTN". With mask 2 this calls newInstance(id, "KTN"); with mask 0 the given code is
         * kept. Bit 1 is not checked, so id is taken as passed.
         */
        public static WorkLocationSheet newInstance$default(Factory factory, long id, String propertyCode, int mask, Object unused) {
            if ((mask & 2) != 0) {
                propertyCode = "KTN";
            }
            return factory.newInstance(id, propertyCode);
        }

        public final WorkLocationSheet newInstance(long id, String propertyCode) {
            // id is boxed as a Long so onViewCreated's getLong finds it.
            Bundle bundle = BundleKt.bundleOf(new Pair("id", Long.valueOf(id)), new Pair("propertyCode", propertyCode));
            WorkLocationSheet workLocationSheet = new WorkLocationSheet();
            workLocationSheet.setArguments(bundle);
            return workLocationSheet;
        }
    }
}
