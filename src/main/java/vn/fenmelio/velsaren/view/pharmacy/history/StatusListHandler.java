/*
 * Callback run for each order-status list: it lays the recycler out vertically, binds a new
 * StatusAdapter to the list, and shows the empty view only when the list is empty. The recycler,
 * owning fragment and empty view are fixed at construction; the fragment supplies the context and
 * launches status links.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestStatus;

import app.pharmacy.adapter.StatusAdapter;
import kotlin.Unit;

final class StatusListHandler extends Lambda implements Function1 {
    final RecyclerView recyclerView;
    final StatusTimelineFragment fragment;
    final View emptyView;

    /**
     * Recreates the layout manager and adapter on every call, so the latest list fully replaces
     * the previous one.
     */
    public final void bindStatuses(ArrayList data) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));

        StatusAdapter statusAdapter = new StatusAdapter(data, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                openStatusLink(position, (OrderRequestStatus) data);
            }

            // A status with id -1 carries a link that is opened in an external viewer
            public void openStatusLink(final int position, final OrderRequestStatus orderRequestStatus) {
                Integer statusId = orderRequestStatus != null ? orderRequestStatus.getId() : null;
                // A null status or null id is skipped; otherwise the status display text is parsed
                // as a URI and handed to an ACTION_VIEW intent.
                if (statusId != null && statusId.intValue() == -1) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(orderRequestStatus.getStatusDisplay()));
                    fragment.startActivity(intent);
                }

            }
        });

        recyclerView.setAdapter(statusAdapter);
        // VISIBLE only for size 0, GONE otherwise; e.g. 3 statuses hide it.
        emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public StatusListHandler(RecyclerView recyclerView, StatusTimelineFragment fragment, View emptyView) {
        super(1);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.emptyView = emptyView;
    }

    @Override
    public Object invoke(Object o) {
        this.bindStatuses((ArrayList) o);
        return Unit.INSTANCE;
    }
}
