/*
 * Shows the user's prescription history as a vertical list with pull-to-refresh. onCreateView
 * binds the views by hand and attaches the adapter. onViewCreated then requests the first load and
 * observes the view model's LiveData with the view lifecycle. Each state the observer receives
 * either shows a toast, toggles the no-data panel or hands the list to the adapter, and it also
 * stops the refresh spinner. Tapping an item opens the prescription detail fragment. Anything that
 * touches the binding is valid only between onCreateView and onDestroyView.
 */
package app.prescription2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.appointment.ActionDispatcher;
import app.attrs.ToastUtils;
import app.cancel.dialog.MultiClickListener;
import app.gallery.SpacingItemDecoration;
import app.pharmacy2.HistoryOrderRequestViewModel;
import app.pharmacy.adapter.PrescriptionHistoryAdapter;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.LoadingResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import app.ui.click.BaseFragment;

import binding.ChatHeaderBinding;
import binding.FragmentPrescriptionHistoryV2Binding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.new_medicalrecord.PrescriptionFragment;
import vn.fenmelio.velsaren.view.pharmacy.model.Prescriptions;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionsV2Response;

public final class PrescriptionHistoryFragment extends BaseFragment {
    /**
     * Lives as long as the fragment, not its view, so each new RecyclerView built in
     * setupRecyclerView is given this same adapter again.
     */
    private final PrescriptionHistoryAdapter adapter = new PrescriptionHistoryAdapter();
    /**
     * Set in onCreateView and cleared in onDestroyView; read it through getBinding, which fails
     * fast when it is null.
     */
    private FragmentPrescriptionHistoryV2Binding binding;
    /**
     * Built on the first getValue call and scoped to this fragment's ViewModelStore, so recreating
     * the view reuses the same view model and its LiveData.
     */
    private final Lazy viewModel;
    /**
     * Becomes true only in reloadPrescriptions; the observer uses it to tell when the refresh
     * spinner must be turned off.
     */
    private boolean loading;

    public PrescriptionHistoryFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final HistoryOrderRequestViewModel invoke() {
                return new ViewModelProvider(PrescriptionHistoryFragment.this).get(HistoryOrderRequestViewModel.class);
            }
        }
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Sets the flag and the spinner before requesting data, so the observer's final check finds
     * loading true and clears both once a result arrives. It passes the same arguments as the
     * first load in addObserver.
     */
    private static final void reloadPrescriptions(PrescriptionHistoryFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.loading = true;
        fragment.getBinding().swipeRefresh.setRefreshing(fragment.loading);
        fragment.getViewModel().loadPrescriptionsV2(0, 999);
    }

    /**
     * Hands the back action to the host activity; the clicked view is not used.
     */
    private static final void goBack(PrescriptionHistoryFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater = getLayoutInflater();
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        View root = inflater.inflate(R.layout.fragment_prescription_history_v2, container, false);
        // id always names the view currently being looked up, so if the header is missing the
        // exception reports R.id.header.
        int id = R.id.containerNoData;
        LinearLayout containerNoData = ViewBindings.findChildViewById(root, R.id.containerNoData);
        if (containerNoData != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(root, R.id.header);
            if (headerView != null) {
                ChatHeaderBinding headerBinding = ChatHeaderBinding.bind(headerView);
                id = R.id.rcv_activity_history_v2;
                RecyclerView rcvActivityHistoryV2 = ViewBindings.findChildViewById(root, R.id.rcv_activity_history_v2);
                if (rcvActivityHistoryV2 != null) {
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, R.id.swipeRefresh);
                    if (swipeRefresh != null) {
                        // Reached only when all four child views were found.
                        binding = new FragmentPrescriptionHistoryV2Binding(
                                (LinearLayout) root,
                                containerNoData,
                                headerBinding,
                                rcvActivityHistoryV2,
                                swipeRefresh
                        );
                        RecyclerView rcvActivityHistoryV22 = getBinding().rcvActivityHistoryV2;
                        Intrinsics.checkNotNullExpressionValue(rcvActivityHistoryV22, "binding.rcvActivityHistoryV2");
                        // The adapter is attached before the root is returned, so the list is
                        // ready by the time onViewCreated starts observing.
                        setupRecyclerView(rcvActivityHistoryV22);
                        FragmentPrescriptionHistoryV2Binding binding = this.binding;
                        return binding != null ? binding.rootView : null;
                    }
                }
            }
        }
        // Thrown when any of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the old view hierarchy is not held after the view is destroyed; getBinding
        // fails after this point.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run after the view exists because it observes with getViewLifecycleOwner; it also
        // requests the first load.
        addObserver();
        getBinding().swipeRefresh.setOnRefreshListener(new ActionDispatcher(21, this));
        getBinding().header.tvTitle.setText(getString(R.string.tv_toa_thuoc_cua_toi));
        getBinding().header.btnBack.setOnClickListener(new MultiClickListener(28, this));
        // Opens the prescription detail screen for the tapped item
        final class OnPrescriptionSelectedInitializer extends Lambda implements Function1 {
            /**
             * Opens the detail fragment for the tapped item's prescriptionId. Nothing happens if
             * the fragment has no activity or fragment manager at that moment.
             */
            public final void onPrescriptionSelected(Prescriptions item) {
                Intrinsics.checkNotNullParameter(item, "item");
                PrescriptionFragment fragment = PrescriptionFragment.Companion.newInstance(null, null, item.getPrescriptionId());
                FragmentActivity activity = PrescriptionHistoryFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        a_2 transaction = new a_2(supportFragmentManager);
                        // Replaces the content of R.id.main and records the change on the back
                        // stack, so pressing back returns to this list.
                        transaction.replace(R.id.main, fragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
            }

            public OnPrescriptionSelectedInitializer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onPrescriptionSelected((Prescriptions) o);
                return Unit.INSTANCE;
            }
        }
        // Set on every onViewCreated, so the callback refers to this fragment while its current
        // view is alive.
        adapter.setOnItemClickListener(new OnPrescriptionSelectedInitializer());
    }

    private final void setupRecyclerView(RecyclerView recyclerView) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int space = ToastUtils.dpToPx(10.0f, requireContext);
        // Index -1 appends the spacing decoration after any already added; each new view gets a
        // new RecyclerView, so decorations do not pile up.
        recyclerView.addItemDecoration(new SpacingItemDecoration(space), -1);
        recyclerView.setHasFixedSize(false);
        Context context = getContext();
        // Vertical and not reversed, so the first item returned appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private final void addObserver() {
        // The request is made before observing; LiveData hands a newly registered observer its
        // latest value, so a quick result is not lost.
        getViewModel().loadPrescriptionsV2(0, 999);
        LiveData prescriptionsV2 = getViewModel().getPrescriptionsV2();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class PrescriptionsObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((PaymentState) o);
                return Unit.INSTANCE;
            }

            /**
             * ErrorResult shows its own message. LoadingResult does nothing. NetworkErrorResult
             * and EmptyResult both show the err_service_error string. SuccessResult with 0 items
             * shows the no-data panel; with items, for example 3, it hides the panel and passes
             * them to the adapter. A null list hides the panel and leaves the adapter unchanged.
             */
            public final void invoke(PaymentState state) {
                if (state instanceof ErrorResult) {
                    FragmentActivity activity = PrescriptionHistoryFragment.this.getActivity();
                    if (activity != null) {
                        ToastUtils.showToast(activity, ((ErrorResult) state).message, 0, 6);
                    }
                } else if (!Intrinsics.areEqual(state, LoadingResult.INSTANCE)) {
                    if (Intrinsics.areEqual(state, NetworkErrorResult.INSTANCE)) {
                        FragmentActivity activity = PrescriptionHistoryFragment.this.getActivity();
                        if (activity != null) {
                            ToastUtils.showToast(activity, PrescriptionHistoryFragment.this.getString(R.string.err_service_error), 0, 6);
                        }
                    } else if (Intrinsics.areEqual(state, EmptyResult.INSTANCE)) {
                        FragmentActivity activity = PrescriptionHistoryFragment.this.getActivity();
                        if (activity != null) {
                            ToastUtils.showToast(activity, PrescriptionHistoryFragment.this.getString(R.string.err_service_error), 0, 6);
                        }
                    } else if (state instanceof SuccessResult) {
                        SuccessResult success = (SuccessResult) state;
                        List<Prescriptions> prescriptions = ((PrescriptionsV2Response) success.getData()).getPrescriptions();
                        if (prescriptions != null && prescriptions.size() == 0) {
                            requireBinding(PrescriptionHistoryFragment.this).containerNoData.setVisibility(View.VISIBLE);
                        } else {
                            requireBinding(PrescriptionHistoryFragment.this).containerNoData.setVisibility(View.GONE);
                            List<Prescriptions> loadedPrescriptions = ((PrescriptionsV2Response) success.getData()).getPrescriptions();
                            if (loadedPrescriptions != null) {
                                applyPrescriptions(PrescriptionHistoryFragment.this, loadedPrescriptions);
                            }
                        }
                    }
                }
                // The spinner is cleared once any result other than loading arrives.
                if (!Intrinsics.areEqual(state, LoadingResult.INSTANCE) && isLoading(PrescriptionHistoryFragment.this)) {
                    setLoading(PrescriptionHistoryFragment.this, false);
                    requireBinding(PrescriptionHistoryFragment.this).swipeRefresh.setRefreshing(false);
                }
            }

            public PrescriptionsObserver() {
                super(1);
            }
        }
        Function1<PaymentState, Unit> observer = new PrescriptionsObserver();
        // Tied to the view lifecycle, so LiveData delivers only while the view is started and
        // removes the observer when the view is destroyed; the requireBinding calls in the handler
        // then find a live binding.
        prescriptionsV2.observe(viewLifecycleOwner, new FunctionObserver(observer));
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView.
     */
    private final FragmentPrescriptionHistoryV2Binding getBinding() {
        FragmentPrescriptionHistoryV2Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void submitList(List<Prescriptions> list) {
        // The adapter's whole content is replaced by the new list, not merged with it.
        adapter.replaceItems(list);
    }

    private final HistoryOrderRequestViewModel getViewModel() {
        return (HistoryOrderRequestViewModel) this.viewModel.getValue();
    }

    /**
     * These static bridges expose private members (back, reload, list update, binding and the
     * loading flag) so the local classes and other classes in the app can reach them.
     */
    public static void handleBackClick(PrescriptionHistoryFragment fragment, View view) {
        goBack(fragment, view);
    }

    public static void onRefreshRequested(PrescriptionHistoryFragment fragment) {
        reloadPrescriptions(fragment);
    }

    public static final void applyPrescriptions(PrescriptionHistoryFragment fragment, List list) {
        fragment.submitList(list);
    }

    public static final FragmentPrescriptionHistoryV2Binding requireBinding(PrescriptionHistoryFragment fragment) {
        return fragment.getBinding();
    }

    public static final boolean isLoading(PrescriptionHistoryFragment fragment) {
        return fragment.loading;
    }

    public static final void setLoading(PrescriptionHistoryFragment fragment, boolean loading) {
        fragment.loading = loading;
    }
}
