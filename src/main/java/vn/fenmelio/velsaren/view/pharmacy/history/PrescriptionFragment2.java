/*
 * Shows the prescription tied to an order: its item list, a guide note and an empty alert.
 * onViewCreated reads the request from the arguments, and bindViewModel gets a fragment-scoped
 * view model. It observes the loading and error streams with handlers that ignore them, and
 * observes the prescription response on the view lifecycle. Loading then starts in one of two
 * ways: by the request id, or, when there is no request and the host is PharmacyBookingActivity,
 * by that activity's prescription id. Each response rebuilds the list when it has items and
 * updates the note panel and the alert.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pharmacy2.HistoryOrderRequestViewModel;
import app.ui.click.BaseFragment;
import app.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.Prescription;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionResponse;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity;

import app.pharmacy.adapter.PrescriptionAdapter;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

public final class PrescriptionFragment2 extends BaseFragment {
    private HistoryOrderRequestViewModel viewModel;
    private PrescriptionAdapter prescriptionAdapter;
    private OrderRequest orderRequest;

    public static final Companion factory = new Companion(null);

    public PrescriptionFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prescirption_order, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Same key that Companion.create writes; a missing bundle or value leaves the request
            // null and switches loading to the activity path.
            this.orderRequest = (OrderRequest) args.getParcelable("order_request");
        } else {
            this.orderRequest = null;
        }

        this.bindViewModel(view);
    }

    private final void bindViewModel(View view) {
        this.viewModel = (HistoryOrderRequestViewModel) (new ViewModelProvider(this)).get(HistoryOrderRequestViewModel.class);

        LifecycleOwner owner;
        LiveData loading = this.viewModel.getLoading();
        if (loading != null) {
            owner = this.getViewLifecycleOwner();
            // LoadingHandler and ErrorHandler do nothing, so loading and error values have no
            // visible effect here.
            loading.observe(owner, new PrescriptionObserver(LoadingHandler.INSTANCE));
        }

        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            LiveData error = baseViewModel.getError();
            if (error != null) {
                owner = this.getViewLifecycleOwner();
                error.observe(owner, new PrescriptionObserver(ErrorHandler.INSTANCE));
            }
        }

        // Views are looked up once and captured by the callback below, so each emission updates
        // the same views.
        final RecyclerView rvPrescription = view.findViewById(R.id.rvPrescription);
        final TextView tvGuide = (TextView) view.findViewById(R.id.tvGuide);
        final View panelGuide = view.findViewById(R.id.panelGuide);
        final View alertView = view.findViewById(R.id.alertView);
        HistoryOrderRequestViewModel model = this.viewModel;
        if (model != null) {
            LiveData prescriptionLive = model.getPrescriptionResponseLive();
            if (prescriptionLive != null) {
                owner = this.getViewLifecycleOwner();
                Function1 onPrescription = new Function1() {
                    public final void bindPrescription(PrescriptionResponse it) {
                        List<Prescription> details = it.getDetails();
                        boolean isEmpty;
                        // A null details list is treated the same as an empty one.
                        if (details == null || details.isEmpty()) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }

                        // The list is only rebuilt when there are items; an empty response leaves
                        // whatever an earlier response put in the recycler.
                        if (!isEmpty) {
                            PrescriptionFragment2.this.setupPrescriptionList(rvPrescription, it.getDetails());
                        }

                        tvGuide.setText(it.getNote());
                        // The guide panel is GONE for a null or zero-length note, e.g. a note of
                        // "" hides it, and VISIBLE otherwise.
                        panelGuide.setVisibility(it.getNote() == null ? View.GONE : (it.getNote().length() == 0 ? View.GONE : View.VISIBLE));
                        details = it.getDetails();
                        int alertVisibility;
                        // The alert is VISIBLE when there are no details; INVISIBLE hides it but,
                        // unlike GONE, keeps its layout space.
                        if (details == null || details.isEmpty()) {
                            alertVisibility = View.VISIBLE;
                        } else {
                            alertVisibility = View.INVISIBLE;
                        }

                        alertView.setVisibility(alertVisibility);
                    }

                    @Override
                    public Object invoke(Object o) {
                        this.bindPrescription((PrescriptionResponse) o);
                        return Unit.INSTANCE;
                    }
                };
                prescriptionLive.observe(owner, new PrescriptionObserver(onPrescription));
            }
        }

        // Choose the load path: with no request the host activity's prescription id is used,
        // otherwise the request's id.
        OrderRequest request = this.orderRequest;
        if (request == null) {
            // If the host is any other activity, nothing is loaded and the views keep their layout
            // defaults.
            if (this.requireActivity() instanceof PharmacyBookingActivity) {
                PharmacyBookingActivity activity = (PharmacyBookingActivity) this.getActivity();
                if (activity != null) {
                    int prescriptionId = activity.getPrescriptionId();
                    HistoryOrderRequestViewModel currentModel = this.viewModel;
                    if (currentModel != null) {
                        currentModel.loadPrescriptionResponse(prescriptionId);
                    }
                }
            }
        } else {
            HistoryOrderRequestViewModel currentModel = this.viewModel;
            if (currentModel != null) {
                Integer requestId;
                // request is non-null in this branch, so requestId is always the boxed request id.
                if (request != null) {
                    requestId = Integer.valueOf(request.getId());
                } else {
                    requestId = null;
                }

                currentModel.loadPrescription(requestId);
            }
        }

    }

    /**
     * Builds a vertical list over the prescriptions with a fresh adapter and a divider drawn from
     * divider_info.
     */
    private final void setupPrescriptionList(RecyclerView rvPrescription, List<Prescription> prescriptions) {
        Context ctx = this.requireContext();
        this.prescriptionAdapter = new PrescriptionAdapter(prescriptions, ctx);
        rvPrescription.setHasFixedSize(true);
        rvPrescription.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.requireContext(), 1);
        Drawable divider = ContextCompat.getDrawable(this.requireContext(), R.drawable.divider_info);
        // Throws if the divider drawable cannot be loaded, instead of passing null to setDrawable.
        Intrinsics.checkNotNull(divider);
        itemDecoration.setDrawable(divider);
        // An index of -1 appends this decoration after any already added to the recycler.
        rvPrescription.addItemDecoration(itemDecoration, -1);
        rvPrescription.setAdapter(prescriptionAdapter);
    }

    public static final class Companion {
        /**
         * Packs the request under "order_request", the key onViewCreated reads back.
         */
        public final PrescriptionFragment2 create(OrderRequest orderRequest) {
            PrescriptionFragment2 f = new PrescriptionFragment2();
            Bundle args = new Bundle();
            args.putParcelable("order_request", orderRequest);
            f.setArguments(args);
            return f;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
