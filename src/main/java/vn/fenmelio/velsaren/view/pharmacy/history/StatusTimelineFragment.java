/*
 * Shows the tracking timeline of one order request. setupTimeline reads the request from the
 * arguments, gets a fragment-scoped view model and observes its order-status list on the view
 * lifecycle through a StatusListHandler bound to the timeline recycler and alert view. It then
 * asks the view model to load tracking status for the request id, passing a context. Create
 * instances with factory.create so the request argument is present.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pharmacy2.HistoryOrderRequestViewModel;
import app.ui.click.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

public final class StatusTimelineFragment extends BaseFragment {
    private HistoryOrderRequestViewModel viewModel;

    public static final Companion factory = new Companion(null);

    public StatusTimelineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_prescription, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupTimeline(view);
    }

    private final void setupTimeline(View view) {
        OrderRequest orderRequest = null;

        Bundle args;
        args = this.getArguments();

        if (args != null) {
            // Same key that Companion.create writes; with no arguments or no value the observer is
            // still set up, but nothing is loaded.
            orderRequest = (OrderRequest) args.getParcelable("order_request");
        } else {
            orderRequest = null;
        }

        HistoryOrderRequestViewModel providedModel = (HistoryOrderRequestViewModel) (new ViewModelProvider(this)).get(HistoryOrderRequestViewModel.class);

        viewModel = providedModel;
        RecyclerView rvTimeline = view.findViewById(R.id.rvTimeline);
        final View alertView = view.findViewById(R.id.alertView);
        HistoryOrderRequestViewModel model = viewModel;

        if (model != null) {
            LiveData orderStatusLive = model.getOrderStatusLive();
            if (orderStatusLive != null) {
                // The handler keeps rvTimeline and alertView, so each emitted list rebinds the
                // same views; the view lifecycle owner stops delivery once the view is destroyed.
                orderStatusLive.observe(getViewLifecycleOwner(), new StatusObserver(new StatusListHandler(rvTimeline, this, alertView)));
            }
        }

        if (orderRequest != null) {
            model = viewModel;
            if (model != null) {
                int requestId = orderRequest.getId();
                Context context = this.requireContext();
                // requireContext throws if the fragment is not attached; here it runs inside
                // onViewCreated, where the fragment is attached.
                model.loadTrackingStatus(requestId, context);
            }
        }

    }

    public static final class Companion {
        /**
         * Stores the request under "order_request" for setupTimeline to read.
         */
        public final StatusTimelineFragment create(OrderRequest o) {
            StatusTimelineFragment f = new StatusTimelineFragment();
            Bundle args = new Bundle();
            args.putParcelable("order_request", o);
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
