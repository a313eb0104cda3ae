/*
 * Shows a paged order history that binds only Canceled items. onCreate requests the first page,
 * onViewCreated observes the view model's error and products LiveData, and an endless scroll
 * listener fetches further pages. Each scroll request sets isLoading and increments pageIndex
 * before fetching; a products delivery clears isLoading, while an error clears it and steps
 * pageIndex back. Every delivery appends its items to data, which both the onLoadMore check and
 * the Canceled count read. data is replaced with an empty list each time the view is created,
 * while pageIndex and totalItem keep their values.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.BaseFragment;

import binding.FragmentOrderHistoryBinding;

import app.gallery.SpacingItemDecoration;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.marketplace.MarketplaceServiceBottomSheet;

import scroll.EndlessScrollListener;

import app.attrs.ToastUtils;

import app.orderhistory.OrderHistoryViewModel;

import vn.fenmelio.velsaren.ai.R;

/**
 * Meant to be created through Companion.newInstance, which supplies the arguments that onCreate
 * requires.
 */
public final class UsedHistoryFragment extends BaseFragment {

    /**
     * Every item received since the current view was created, unfiltered.
     */
    public ArrayList<ItemsOrderHistoryModel> data;
    private OrderHistoryViewModel viewModel;
    private final OrderHistoryAdapter adapter = new OrderHistoryAdapter();
    /**
     * Only scroll requests set this, so the error observer uses it to tell whether pageIndex was
     * advanced.
     */
    private boolean isLoading;
    private LinearLayoutManager llm;
    private FragmentOrderHistoryBinding _binding;
    /**
     * Page last requested by scrolling; onLoadMore increments it before each further fetch.
     */
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Count from the last non-null delivery whose item list is non-null.
     */
    private int totalItem;

    public UsedHistoryFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments
        this.pageIndex = requireArguments().getInt("pageIndex");
        // requireArguments throws when no arguments were set, and a missing key reads as 0.
        this.pageSize = requireArguments().getInt("pageSize");
        // Scoped to this fragment, so the view model and its LiveData values survive view
        // recreation.
        viewModel = (OrderHistoryViewModel) new ViewModelProvider(this).get(OrderHistoryViewModel.class);
        // This first request does not set isLoading; LiveData holds its result until the observer
        // from onViewCreated is registered.
        viewModel.fetchAllProducts(pageIndex, pageSize);
    }

    /**
     * Tạo View cho fragment
     *
     * @param inflater           đối tượng layout inflater
     * @param container          đối tượng view group contain
     * @param savedInstanceState đối tượng bundle
     * @return một View
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this._binding = FragmentOrderHistoryBinding.inflate(inflater, container);
        // A new empty list on every view creation; the LiveData then delivers its latest value to
        // the new observer, and those items are added to this list.
        data = new ArrayList<>();
        RecyclerView recyclerView = getBinding().rcvOrderHistory;
        setRVLayoutManager(recyclerView);
        return getBinding().getRoot();
    }

    private void setRVLayoutManager(RecyclerView rcvOrderHistory) {
        Context context = requireContext();
        int spacing = ToastUtils.dpToPx(10.0F, context);
        rcvOrderHistory.addItemDecoration(new SpacingItemDecoration(spacing));
        rcvOrderHistory.setHasFixedSize(true);
        rcvOrderHistory.setAdapter(adapter);
        llm = new LinearLayoutManager(getContext());
        rcvOrderHistory.setLayoutManager(llm);
        rcvOrderHistory.addOnScrollListener(new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // isLoading is cleared when the products observer receives a result, and pageIndex
                // advances before each further page is requested.
                if (totalItem > data.size() && !isLoading()) {
                    setLoading(true);
                    if (viewModel != null) {
                        // Example: starting at 0, onCreate fetches page 0 and the first scroll
                        // raises this to 1 and fetches page 1. If that fails, the error observer
                        // returns it to 0, and the next scroll fetches page 1 again.
                        pageIndex++;
                        viewModel.fetchAllProducts(pageIndex, pageSize);
                    }
                }
            }
        });
        // Opens the service bottom sheet for the tapped item, passing 0 for a null mkServiceInvId
        // and -1 as the second argument.
        adapter.setOnclickItem(item -> MarketplaceServiceBottomSheet.factory
                .newInstance(item.getMkServiceInvId() != null ? item.getMkServiceInvId() : 0, -1)
                .show(getParentFragmentManager(), null)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped; the adapter and paging fields stay on the fragment.
        this._binding = null;
    }

    /**
     * Click vào view này sẽ reload lại lịch sử đơn hàng
     *
     * @param view view
     */
    private void reloadOrderHistory(View view) {
        getBinding().layoutLoading.setVisibility(View.VISIBLE);
        getBinding().layoutError.setVisibility(View.INVISIBLE);
        if (viewModel != null) {
            // Always requests page 0 and leaves pageIndex and isLoading unchanged; its result is
            // appended to data like any other page.
            viewModel.fetchAllProducts(0, pageSize);
        }
    }

    /**
     * Throws NullPointerException when called outside the onCreateView to onDestroyView window.
     */
    private FragmentOrderHistoryBinding getBinding() {
        if (this._binding == null) {
            throw new NullPointerException();
        }
        return this._binding;
    }

    /*
     * xử lý lỗi
     * */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel != null) {
            LiveData<?> errorData = viewModel.getError();
            if (errorData != null) {
                // Bound to the view lifecycle owner, so it stops with the view and is registered
                // again for each new view.
                errorData.observe(getViewLifecycleOwner(),
                        new UsedHistoryObserverAdapter(e -> {
                            // A failed further page clears isLoading and steps pageIndex back, so
                            // the next scroll asks for the same page again.
                            getBinding().layoutLoading.setVisibility(View.GONE);
                            // The first request from onCreate and a retry never set isLoading, so
                            // their failures leave pageIndex unchanged.
                            if (isLoading()) {
                                setLoading(false);
                                pageIndex -= 1;
                            }
                            // The delivered value is cast to Throwable; a null message shows no
                            // dialog.
                            String error = ((Throwable) e).getMessage();
                            if (error != null) {
                                showErrorDialog(error);
                            }
                            return Unit.INSTANCE;
                        }));
            }
        }

        /*
         * Viết handel để in ra list sau khi call API thành công
         * Nếu success: list danh sách order history
         * */
        if (viewModel != null) {
            LiveData<?> productsData = viewModel.getAllProducts();
            if (productsData != null) {
                // Runs for each products value, including the latest one again when a new view
                // registers.
                productsData.observe(getViewLifecycleOwner(), new UsedHistoryObserverAdapter(object -> {
                    OrderHistoryModel model = (OrderHistoryModel) object;
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().layoutLoading.setVisibility(View.GONE);
                    // Cleared unconditionally, so the next scroll may request again.
                    setLoading(false);
                    getBinding().rcvOrderHistory.setVisibility(View.VISIBLE);
                    if (model != null) {
                        if (model.getItems() != null && !model.getItems().isEmpty()) {
                            // filter

                            ArrayList<ItemsOrderHistoryModel> list = new ArrayList<>();
                            // Only the Canceled items of this page reach the adapter; items with
                            // other statuses are kept in data but not shown.
                            List<ItemsOrderHistoryModel> temp =
                                    model.getItems().stream().filter(item -> "Canceled"
                                                    .equals(item != null ? item.getStatusCode() :
                                                            null)).collect(Collectors.toList());
                            list.addAll(temp);
                            bind(list);
                        }
                    }
                    // model and its items are checked here as well, since the LiveData may deliver
                    // a null value.
                    if (model != null && model.getItems() != null) {
                        // totalItem and data change on every non-null delivery, including one
                        // delivered again.
                        totalItem = model.getCount();
                        data.addAll(model.getItems());
                    }
                    int listCancel =
                            data.stream().filter(item -> "Canceled".equals(item != null ? item.getStatusCode() :
                                    null))
                                    .collect(Collectors.toList()).size();
                    // The empty layout is shown when no loaded item is Canceled; null items are
                    // not counted.
                    if (listCancel == 0) {
                        getBinding().layoutEmpty.setVisibility(View.VISIBLE);
                        getBinding().tvEmpty.setText(getResources().getText(R.string.no_data));
                    }
                    return Unit.INSTANCE;
                }));
            }
        }
        getBinding().btnRetry.setOnClickListener(this::reloadOrderHistory);
    }

    /*
     * Bind List hóa đơn ra Adapter để show ra UI
     * @param1: list của các đối tượng orderHistory
     * */
    private void bind(ArrayList<ItemsOrderHistoryModel> list) {
        adapter.load(list);
    }

    public ArrayList<ItemsOrderHistoryModel> getData() {
        return data;
    }

    public void setData(ArrayList<ItemsOrderHistoryModel> data) {
        // Replaced again by onCreateView on the next view creation.
        this.data = data;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final UsedHistoryFragment newInstance(int pageIndex, int pageSize) {
            // Stores the two values under the same keys that onCreate reads.
            UsedHistoryFragment fragment = new UsedHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pageIndex", pageIndex);
            bundle.putInt("pageSize", pageSize);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    /** Retry button (reached through the shared click dispatcher). */
    public static void onReloadClick(UsedHistoryFragment fragment, View view) {
        // Lets code outside the class reach the private reload method.
        fragment.reloadOrderHistory(view);
    }
}
