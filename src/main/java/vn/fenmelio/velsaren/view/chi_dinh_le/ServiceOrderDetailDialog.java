/*
 * Loads one order through OrderViewModel and writes its fields into the service order detail
 * layout. load does the wiring for any lifecycle owner and root view, so this dialog and
 * DetailAssignActivity can show the same layout. bind fills the text views. The dialog takes its
 * id from the arguments that newInstance sets.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.OrderViewModel;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ItemHistory;

/** Detail of one service order ("id"), loaded through OrderViewModel.loadItemHistory. */
public final class ServiceOrderDetailDialog extends DialogFragment {

    public static ServiceOrderDetailDialog newInstance(int id) {
        Bundle args = new Bundle();
        // The id must go in here, because onCreateView reads it with requireArguments, which
        // throws when no arguments are set.
        args.putInt("id", id);
        ServiceOrderDetailDialog dialog = new ServiceOrderDetailDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /** Loads the order into layout_service_order_detail's views under root. */
    static void load(ViewModelProvider provider, androidx.lifecycle.LifecycleOwner owner, View root, int id) {
        // The view model comes from the store the given provider was built on, so each host gets
        // its own instance.
        OrderViewModel viewModel = provider.get(OrderViewModel.class);
        View loading = root.findViewById(R.id.loadingBar);
        viewModel.getLoading().observe(owner, busy -> loading.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
        // Observers are registered before loadItemHistory so the answer has somewhere to go; both
        // end with the owner's lifecycle.
        viewModel.historyResult.observe(owner, value -> bind(root, (ItemHistory) value));
        viewModel.loadItemHistory(id);
    }

    /**
     * Every view id is looked up under root, so root must hold the layout's views from tvCode to
     * tvNote.
     */
    static void bind(View root, ItemHistory item) {
        ((TextView) root.findViewById(R.id.tvCode)).setText(item.getCode());
        ((TextView) root.findViewById(R.id.tvServiceName)).setText(item.getServiceName());
        ((TextView) root.findViewById(R.id.tvStatus)).setText(item.getStatusDisplay());
        ((TextView) root.findViewById(R.id.tvTime)).setText(item.getAppStartTimeDisplay());
        ((TextView) root.findViewById(R.id.tvAddress)).setText(item.getFullAddress());
        ((TextView) root.findViewById(R.id.tvCustomers)).setText(item.getListCustomerName());
        ((TextView) root.findViewById(R.id.tvTotal)).setText(item.getTotalAmountDisplay());
        ((TextView) root.findViewById(R.id.tvNote)).setText(item.getContentNote());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_service_order_detail, container, false);
        // Here the close button dismisses the dialog; the activity host finishes instead.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        load(new ViewModelProvider(this), this, view, requireArguments().getInt("id"));
        return view;
    }
}
