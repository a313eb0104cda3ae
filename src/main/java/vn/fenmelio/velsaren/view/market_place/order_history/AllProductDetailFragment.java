/*
 * Pages through all bought marketplace services with OrderHistoryViewModel. The first fetch starts
 * in onCreate, and the scroll listener asks for the next page while fewer rows are held than the
 * reported count. Each page arriving through getAllProducts is appended to the data list, which is
 * cleared when page 0 or no page index comes back, and a copy is loaded into the adapter. The
 * loading flag is set when a fetch starts and cleared on any result or error, so scrolling keeps
 * only one page request in flight. Tapping a row, or an "inv" argument, opens
 * MarketplaceServiceBottomSheet with this fragment's orderId.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.attrs.ToastUtils;
import app.gallery.SpacingItemDecoration;
import app.marketplace.MarketplaceServiceBottomSheet;
import app.orderhistory.OrderHistoryViewModel;
import app.ui.click.BaseFragment;
import binding.FragmentOrderHistoryBinding;
import scroll.EndlessScrollListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.model.CheckPaymentLaterResponse;

/**
 * Every bought marketplace service, page by page. Opened for one order ("inv" other than -1), it
 * also shows that order's sheet once the list has loaded.
 */
public final class AllProductDetailFragment extends BaseFragment {
    private final OrderHistoryAdapter adapter = new OrderHistoryAdapter();
    /**
     * All rows received so far, across pages; the adapter gets a fresh copy of this list on each
     * page.
     */
    private final ArrayList<ItemsOrderHistoryModel> data = new ArrayList<>();
    private FragmentOrderHistoryBinding _binding;
    private OrderHistoryViewModel viewModel;
    private CheckPaymentLaterResponse dataPaymentLater;
    private String case_ = "";
    /**
     * The last page asked for; the scroll listener raises it by one and reload sets it back to 0.
     */
    private int pageIndex;
    private int pageSize = 10;
    private int inv = -1;
    private int orderId = -1;
    /**
     * The count the server reports; more pages are requested only while it exceeds data.size().
     */
    private int totalItem;
    private boolean loading;
    private boolean orderShown;
    /**
     * The last page appended. LiveData hands its latest value again to a new view's observer, and
     * this check keeps that page from being added twice.
     */
    private OrderHistoryModel appendedPage;

    public static AllProductDetailFragment newInstance(int pageIndex, int pageSize, CheckPaymentLaterResponse dataPaymentLater, String case_, int inv, int orderId) {
        AllProductDetailFragment fragment = new AllProductDetailFragment();
        Bundle args = new Bundle();
        args.putInt("pageIndex", pageIndex);
        args.putInt("pageSize", pageSize);
        args.putParcelable("data", dataPaymentLater);
        args.putString("case", case_);
        args.putInt("inv", inv);
        args.putInt("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Consumer callback of the list request (reached through the shared dispatcher). */
    public static void invokeFunction(kotlin.jvm.functions.Function1 function, Object value) {
        // Runs the callback with the value and drops its return.
        function.invoke(value);
    }

    /** Pull to refresh: the list starts again from the first page. */
    public static void refreshProducts(AllProductDetailFragment fragment) {
        fragment.reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        this.pageIndex = args.getInt("pageIndex", 0);
        this.pageSize = args.getInt("pageSize", 10);
        this.dataPaymentLater = args.getParcelable("data");
        String caseArg = args.getString("case");
        this.case_ = caseArg != null ? caseArg : "";
        this.inv = args.getInt("inv", -1);
        this.orderId = args.getInt("orderId", -1);
        this.viewModel = new ViewModelProvider(this).get(OrderHistoryViewModel.class);
        // Fetched before the view exists; the result waits in LiveData until onViewCreated
        // observes it.
        this.viewModel.fetchAllProducts(this.pageIndex, this.pageSize);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = FragmentOrderHistoryBinding.inflate(inflater, container);
        RecyclerView list = this._binding.rcvOrderHistory;
        list.addItemDecoration(new SpacingItemDecoration(ToastUtils.dpToPx(10.0F, requireContext())));
        list.setAdapter(this.adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page number is not used, because the fragment counts pages
                // itself. Example: a count of 25 with pageSize 10 loads pages 0, 1 and 2, after
                // which 25 rows are held and scrolling asks for no more.
                if (!loading && totalItem > data.size()) {
                    loading = true;
                    pageIndex++;
                    viewModel.fetchAllProducts(pageIndex, pageSize);
                }
            }
        });
        // A row without an invoice id opens the sheet for id 0.
        this.adapter.setOnclickItem(item -> showOrder(item.getMkServiceInvId() != null ? item.getMkServiceInvId() : 0));
        return this._binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveData<?> errors = this.viewModel.getError();
        errors.observe(getViewLifecycleOwner(), new UsedHistoryObserverAdapter(e -> {
            // Cleared so that a later scroll or retry can fetch again.
            this.loading = false;
            if (this._binding != null) {
                this._binding.progressBar.setVisibility(View.GONE);
                this._binding.layoutError.setVisibility(View.VISIBLE);
            }
            return kotlin.Unit.INSTANCE;
        }));
        LiveData<?> products = this.viewModel.getAllProducts();
        products.observe(getViewLifecycleOwner(), new UsedHistoryObserverAdapter(object -> {
            OrderHistoryModel model = (OrderHistoryModel) object;
            this.loading = false;
            // The view may be gone (binding cleared in onDestroyView) or no page came back; then
            // only the loading flag changes.
            if (this._binding == null || model == null) {
                return kotlin.Unit.INSTANCE;
            }
            this._binding.progressBar.setVisibility(View.GONE);
            this._binding.layoutLoading.setVisibility(View.GONE);
            this._binding.layoutError.setVisibility(View.INVISIBLE);
            this.totalItem = model.getCount() != null ? model.getCount() : 0;
            if (model != this.appendedPage) {
                this.appendedPage = model;
                // Page 0, or no page index, starts a new list, as after reload, so the rows from
                // before are dropped.
                if (model.getPageIndex() == null || model.getPageIndex() == 0) {
                    this.data.clear();
                }
                for (ItemsOrderHistoryModel item : model.getItems()) {
                    if (item != null) {
                        this.data.add(item);
                    }
                }
            }
            this.adapter.load(new ArrayList<>(this.data));
            boolean empty = this.data.isEmpty();
            this._binding.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            this._binding.rcvOrderHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (empty) {
                this._binding.tvEmpty.setText(getResources().getText(R.string.no_data));
            }
            // Opened for one order: its sheet shows once, over the loaded list.
            if (!this.orderShown && this.inv != -1) {
                this.orderShown = true;
                showOrder(this.inv);
            }
            return kotlin.Unit.INSTANCE;
        }));
        this._binding.btnRetry.setOnClickListener(v -> reload());
    }

    private void reload() {
        if (this._binding != null) {
            this._binding.layoutLoading.setVisibility(View.VISIBLE);
            this._binding.layoutError.setVisibility(View.INVISIBLE);
        }
        // Back to page 0, so the incoming page clears the old rows. loading is set so scrolling
        // cannot start a second fetch in the meantime.
        this.pageIndex = 0;
        this.loading = true;
        this.viewModel.fetchAllProducts(0, this.pageSize);
    }

    private void showOrder(int mkServiceInvId) {
        // orderId is the argument given at creation, or -1 if none was given.
        MarketplaceServiceBottomSheet.factory.newInstance(mkServiceInvId, this.orderId).show(getParentFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers check for null, since the fragment outlives its view.
        this._binding = null;
    }

    /** Retry button (reached through the shared click dispatcher). */
    public static void onRefreshClick(AllProductDetailFragment fragment, android.view.View view) {
        fragment.reload();
    }
}
