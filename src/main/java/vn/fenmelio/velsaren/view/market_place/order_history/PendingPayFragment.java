/*
 * Shows a paged order history list. onCreate asks OrderHistoryViewModel for the first page, and
 * onViewCreated observes the view model's products and error LiveData. Each fresh products
 * delivery appends the page to data, sends only its Finished and Canceled items to the adapter,
 * recounts statuses across all of data for the CountSizeListener, and advances pageIndex. The
 * endless scroll listener requests pageIndex again while totalItem exceeds the loaded count and no
 * request is in flight. isLoading is the flag shared by that listener, both observers and the
 * public accessors, and the binding exists only between onCreateView and onDestroyView.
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
 * Meant to be created through Companion.newInstance, which supplies the pageIndex and pageSize
 * arguments that onCreate requires.
 */
public final class PendingPayFragment extends BaseFragment {

    /**
     * Every item received so far across pages, unfiltered; the status counts and the onLoadMore
     * check both read it.
     */
    public ArrayList<ItemsOrderHistoryModel> data;
    private OrderHistoryViewModel viewModel;
    private final OrderHistoryAdapter adapter = new OrderHistoryAdapter();
    /**
     * Set when a scroll triggers a request and cleared by any products or error delivery, so a
     * second request cannot start while one is pending.
     */
    private boolean isLoading;
    private LinearLayoutManager llm;
    private FragmentOrderHistoryBinding _binding;
    /**
     * Page to request next; it starts from the argument and rises by one after each fresh delivery
     * while data.size() <= totalItem.
     */
    private int pageIndex;
    /**
     * Overwritten in onCreate by the pageSize argument; Bundle.getInt yields 0 if that key is
     * missing.
     */
    private int pageSize = 10;
    /**
     * Receives the four status counts after every products delivery; it may stay null, in which
     * case nothing is reported.
     */
    private CountSizeListener listener;
    /**
     * Total count from the last non-null delivery whose item list is non-null.
     */
    private int totalItem;
    /**
     * Last value handled by the products observer, so a value delivered again is not re-added.
     */
    private Object lastHandledModel;

    public PendingPayFragment() {
        super();
    }

    public void setListener(@NonNull CountSizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments
        this.pageIndex = requireArguments().getInt("pageIndex");
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // both reads depend on Companion.newInstance.
        this.pageSize = requireArguments().getInt("pageSize");
        // Scoped to this fragment, so the view model and its LiveData values survive view
        // recreation.
        viewModel = (OrderHistoryViewModel) new ViewModelProvider(this).get(OrderHistoryViewModel.class);
        // The first page is requested before any view exists; LiveData keeps the latest value and
        // hands it to the observer registered in onViewCreated.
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
        // Held until onDestroyView; getBinding throws while it is null.
        this._binding = FragmentOrderHistoryBinding.inflate(inflater, container);
        // data is kept when the view is recreated, so counts carry over to the new view.
        if (data == null) {
            data = new ArrayList<>();
        }
        RecyclerView recyclerView = getBinding().rcvOrderHistory;
        setRVLayoutManager(recyclerView);
        return getBinding().getRoot();
    }

    private void setRVLayoutManager(RecyclerView rcvOrderHistory) {
        Context context = requireContext();
        // A 10 dp gap between rows, converted to pixels for this device.
        int spacing = ToastUtils.dpToPx(10.0F, context);
        rcvOrderHistory.addItemDecoration(new SpacingItemDecoration(spacing));
        rcvOrderHistory.setHasFixedSize(true);
        rcvOrderHistory.setAdapter(adapter);
        llm = new LinearLayoutManager(getContext());
        rcvOrderHistory.setLayoutManager(llm);
        rcvOrderHistory.addOnScrollListener(new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // When the fragment starts at page 0, pageIndex > 0 only holds after the first
                // delivery has raised it to 1. With totalItem 25 and 20 items loaded, 25 > 20
                // allows one more request; with 25 loaded, paging stops.
                if (pageIndex > 0 && totalItem > data.size() && !isLoading()) {
                    setLoading(true);
                    if (viewModel != null) {
                        viewModel.fetchAllProducts(pageIndex, pageSize);
                    }
                }
            }
        });

        // Opens the service bottom sheet for the tapped item, passing 0 when mkServiceInvId is
        // null and -1 as the second argument, on the parent fragment manager with no tag.
        adapter.setOnclickItem(item -> MarketplaceServiceBottomSheet.factory
                .newInstance(item.getMkServiceInvId() != null ? item.getMkServiceInvId() : 0, -1)
                .show(getParentFragmentManager(), null)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped; the adapter, data and paging fields stay on the fragment
        // for the next view.
        this._binding = null;
    }

    /**
     * Click vào view này sẽ reload lại lịch sử đơn hàng
     *
     * @param view view
     */
    private void reloadOrderHistory(View view) {
        // Shows the loading layout and hides the error layout before the request goes out; the
        // retry button calls this.
        getBinding().layoutLoading.setVisibility(View.VISIBLE);
        getBinding().layoutError.setVisibility(View.INVISIBLE);
        if (viewModel != null) {
            // The pending page is requested again with the configured page size.
            viewModel.fetchAllProducts(pageIndex, pageSize);
        }
    }

    /**
     * Throws NullPointerException instead of returning null when called before onCreateView or
     * after onDestroyView.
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
                // Observers are bound to the view lifecycle owner, so they stop with the view and
                // are registered again for each new view.
                errorData.observe(getViewLifecycleOwner(),
                        new PendingPayObserverAdapter(e -> {
                            // The delivered value is cast to Throwable; a null message skips the
                            // dialog, but the loading state is still reset.
                            String error = ((Throwable) e).getMessage();
                            if (error != null) {
                                showErrorDialog(error);
                            }
                            // On error, pageIndex stays, so the next scroll asks for the same page
                            // again; isLoading is cleared so paging can resume.
                            setLoading(false);
                            adapter.removeLoadingView();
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
                productsData.observe(getViewLifecycleOwner(), new PendingPayObserverAdapter(object -> {
                    OrderHistoryModel model = (OrderHistoryModel) object;
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().rcvOrderHistory.setVisibility(View.VISIBLE);
                    // This is a reference comparison: a distinct object with equal content still
                    // counts as fresh, while a repeated null never does.
                    boolean fresh = object != lastHandledModel;
                    lastHandledModel = object;
                    if (model != null && fresh) {
                        // Only the Finished and Canceled items of this page go to the adapter; an
                        // empty or null item list binds nothing.
                        if (model.getItems() != null && !model.getItems().isEmpty()) {
                            ArrayList<ItemsOrderHistoryModel> list = new ArrayList<>();
                            List<ItemsOrderHistoryModel> temp =
                                    model.getItems().stream().filter(item ->
                                                    "Finished".equals(item != null ? item.getStatusCode() :
                                                            null)
                                                            || "Canceled".equals(item != null ? item
                                                            .getStatusCode() :
                                                            null))
                                            .collect(Collectors.toList());
                            list.addAll(temp);
                            bind(list);
                        }
                    }
                    // model and its items are checked here as well, since the LiveData may deliver
                    // a null value.
                    if (model != null && model.getItems() != null) {
                        // totalItem is updated even for a repeated value, while data grows only
                        // for a fresh one.
                        totalItem = model.getCount();
                        if (fresh) {
                            data.addAll(model.getItems());
                        }
                    }
                    // Every count scans all of data, not just this page; a null item matches no
                    // status.
                    int listPaymentWaiting =
                            data.stream().filter(item ->
                                            "Finished".equals(item != null ? item.getStatusCode() : null)
                                                    || "Canceled".equals(item != null ? item.getStatusCode() :
                                                    null))
                                    .collect(Collectors.toList()).size();
                    int listPayment =
                            data.stream().filter(item ->
                                            "WaitingPayment".equals(item != null ? item.getStatusCode() : null))
                                    .collect(Collectors.toList()).size();
                    int listAccount =
                            data.stream().filter(item -> "New".equals(item != null ? item.getStatusCode() :
                                    null))
                                    .collect(Collectors.toList()).size();
                    int listUsed =
                            data.stream().filter(item -> "Finished".equals(item != null ? item.getStatusCode() :
                                    null))
                                    .collect(Collectors.toList()).size();
                    int listCancel =
                            data.stream().filter(item -> "Canceled".equals(item != null ? item.getStatusCode() :
                                    null))
                                    .collect(Collectors.toList()).size();
                    // The empty layout is shown when no loaded item is Finished or Canceled.
                    if (listPaymentWaiting == 0) {
                        getBinding().layoutEmpty.setVisibility(View.VISIBLE);
                        getBinding().tvEmpty.setText(getResources().getText(R.string.no_data));
                    }
                    if (listener != null) {
                        // Argument order is the WaitingPayment, New, Finished and Canceled counts.
                        listener.countSize(new CountSize(listPayment, listAccount, listUsed, listCancel));
                    }
                    // Example with totalItem 25 and pages of 10: after 10, 20 and 25 items
                    // pageIndex rises each time, since 25 <= 25 also passes; onLoadMore then
                    // stops, because 25 > 25 is false.
                    if (fresh && data.size() <= totalItem) {
                        pageIndex += 1;
                    }
                    // Cleared on every delivery, fresh or not, so scrolling can request again.
                    setLoading(false);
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

    /**
     * Implemented by the host to receive the status counts after each products delivery.
     */
    public interface CountSizeListener {
        void countSize(CountSize countSize);
    }

    public ArrayList<ItemsOrderHistoryModel> getData() {
        return data;
    }

    /**
     * Replaces the list that the counts and paging read; onCreateView keeps a non-null list set
     * here.
     */
    public void setData(ArrayList<ItemsOrderHistoryModel> data) {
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
        public final PendingPayFragment newInstance(int pageIndex, int pageSize) {
            // Stores the two values under the same keys that onCreate reads.
            PendingPayFragment fragment = new PendingPayFragment();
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
    public static void onReloadClick(PendingPayFragment fragment, View view) {
        // Lets code outside the class reach the private reload method.
        fragment.reloadOrderHistory(view);
    }
}
