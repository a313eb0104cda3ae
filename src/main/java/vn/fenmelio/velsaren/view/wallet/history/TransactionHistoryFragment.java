package vn.fenmelio.velsaren.view.wallet.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.payment3.PaymentHistory;
import app.payment3.PaymentHistoryAdapter;
import app.payment3.PaymentHistoryViewModel;
import listener.OnItemClickListener;
import selection.SelectClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Transaction;
import vn.fenmelio.velsaren.view.wallet.detail.TransactionDetailFragment;

/**
 * The wallet's transactions grouped by month; a tapped row opens its TransactionDetailFragment
 * in the host's R.id.main.
 */
public final class TransactionHistoryFragment extends Fragment {

    public static void onNavigationClick(TransactionHistoryFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ivBack).setOnClickListener(new SelectClickListener(18, this));
        PaymentHistoryViewModel viewModel = new ViewModelProvider(this).get(PaymentHistoryViewModel.class);
        View loading = view.findViewById(R.id.loadingBar);
        final PaymentHistoryAdapter[] adapter = new PaymentHistoryAdapter[1];
        adapter[0] = new PaymentHistoryAdapter((OnItemClickListener<PaymentHistory>) (position, item) -> {
            Transaction transaction = viewModel.getTransaction(adapter[0].getHeaderIndex(position), item.getActualIndex());
            if (transaction == null) return;
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, TransactionDetailFragment.Companion.newInstance(transaction))
                    .addToBackStack(null)
                    .commit();
        });
        RecyclerView list = view.findViewById(R.id.rvTransaction);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter[0]);
        viewModel.getLoading().observe(getViewLifecycleOwner(),
                busy -> loading.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
        viewModel.getItems().observe(getViewLifecycleOwner(), items -> adapter[0].load((List<PaymentHistory>) items));
        viewModel.loadHistory();
    }
}
