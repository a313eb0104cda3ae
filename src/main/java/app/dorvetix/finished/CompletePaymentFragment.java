package app.dorvetix.finished;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import medical.order.ui.DorveTixListAdapter;
import binding.LayoutCompletePaymentBinding;

import app.attrs.ToastUtils;
import app.gallery.SpacingItemDecoration;
import app.ui.click.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import scroll.EndlessScrollListener;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemsDorveTixProductModel;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

/*
 * CHỨC NĂNG CHÍNH:
 * - Hiển thị danh sách các đơn hàng y tế đã hoàn tất thanh toán
 * - Quản lý phân trang và tải thêm dữ liệu
 * - Xử lý các trạng thái UI: loading, retry, error
 * 
 * PHỤ THUỘC:
 * - OrderFinishedViewModel: quản lý dữ liệu
 * - MedicalOrderProductAdapter: adapter cho RecyclerView
 * - EndlessScrollListener: listener load more
 * - LayoutCompletePaymentBinding: ViewBinding cho layout_complete_payment.xml
 * 
 * LUỒNG HOẠT ĐỘNG:
 * 1. Tạo fragment với pageIndex và pageSize trong arguments
 * 2. Khởi tạo ViewModel và tải trang pageIndex
 * 3. Theo dõi danh sách đơn hàng và lỗi
 * 4. Cho phép người dùng tải thêm trang tiếp theo khi cuộn
 * 5. Cho phép tải lại bằng nút thử lại
 * 
 * LỚP TỔ CHỨC:
 * - Factory: phương thức tạo thể hiện của fragment
 * - ModelHandler: xử lý dữ liệu mô hình đơn hàng
 * - ErrorHandler: xử lý lỗi khi tải dữ liệu
 * - FunctionObserver: bọc lambda để nhận kết quả dữ liệu
 * - DelayedAction: giúp cập nhật adapter sau thời gian trễ
 */
public final class CompletePaymentFragment extends BaseFragment {
    /**
     * Shared creator for instances. Its newInstance stores pageIndex and pageSize in the
     * arguments, but onCreate reads back only pageIndex.
     */
    public static final Factory factory = new Factory();
    private OrderFinishedViewModel viewModel;
    private LinearLayoutManager llm;
    public ArrayList<ItemsDorveTixProductModel> data;
    /**
     * Next page to request. A successful load raises it by one; an error leaves it, so the failed
     * page is asked for again. Load-more only runs while it is above 0.
     */
    private int pageIndex;
    /**
     * Server-reported total order count, taken from the last loaded model. Load-more stops once
     * data holds this many items.
     */
    private int totalItem;
    /**
     * Set when a delayed load-more is scheduled and cleared when its page or its error arrives. It
     * stops repeated scroll callbacks from queuing several loads of one page.
     */
    private boolean loading;
    private LayoutCompletePaymentBinding binding;
    private DorveTixListAdapter adapter = new DorveTixListAdapter();
    /**
     * Fixed at 10; the "pageSize" argument is never read into it. retry also hardcodes 0 and 10.
     */
    private int pageSize = 10;
    /** The last page handled, so the copy LiveData hands a rebuilt view is not appended again. */
    private DorveTixProductModel shownModel;

    public final int getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final ArrayList<ItemsDorveTixProductModel> getData() {
        return data;
    }

    public final void setData(ArrayList<ItemsDorveTixProductModel> arrayList) {
        data = arrayList;
    }

    public final int getTotalItem() {
        return totalItem;
    }

    public final void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderFinishedViewModel orderFinishedViewModel;
        // If the argument is missing, the first page is 0. requireArguments throws when the
        // fragment was created without a bundle.
        int startPage = requireArguments().getInt("pageIndex", 0);
        this.viewModel = orderFinishedViewModel = (OrderFinishedViewModel) new ViewModelProvider(this).get(OrderFinishedViewModel.class);
        // The first page is requested here, before any view exists. The result waits in LiveData
        // until the observers attach in onViewCreated.
        orderFinishedViewModel.loadItems(startPage, pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.layout_complete_payment, viewGroup, false);
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnRetry);
        if (button != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.load_container);
            if (frameLayout != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loadingBar);
                if (linearLayout != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_medical_product_order_finished);
                    if (recyclerView != null) {
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.retry_container);
                        if (linearLayout2 != null) {
                            this.binding = new LayoutCompletePaymentBinding((LinearLayout) inflate, button, frameLayout, linearLayout, recyclerView, linearLayout2);
                            // data is made with the first view and kept, like the adapter's items,
                            // so the size checks against totalItem count every item loaded.
                            if (this.getData() == null) {
                                this.setData(new ArrayList<>());
                            }
                            RecyclerView orderList = getBinding().rcvMedicalProductOrderFinished;
                            this.setupRecyclerView(orderList);
                            return inflate;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.retry_container)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rcv_medical_product_order_finished)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.loadingBar)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.load_container)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btnRetry)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after the view is destroyed. Any Handler callback that runs later
        // and calls getBinding() will get null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        OrderFinishedViewModel errorsViewModel = this.viewModel;
        if (errorsViewModel != null) {
            LiveData<Throwable> errors = errorsViewModel.getErrors();
            if (errors != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                // Observers are tied to the view lifecycle, so they are removed in onDestroyView
                // and not added twice when the view is rebuilt.
                errors.observe(viewLifecycleOwner, new FunctionObserver<>(new ErrorHandler()));
            }
        }
        OrderFinishedViewModel itemsViewModel = this.viewModel;
        if (itemsViewModel != null) {
            LiveData<DorveTixProductModel> items = itemsViewModel.getItemsStream();
            if (items != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                items.observe(viewLifecycleOwner, new FunctionObserver<>(new ModelHandler(this)));
            }
        }
        // Retry reloads page 0 with size 10 and switches the UI back to loading.
        getBinding().btnRetry.setOnClickListener(clicked -> retry(this, clicked));
    }

    private LayoutCompletePaymentBinding getBinding() {
        return binding;
    }

    private final void setupRecyclerView(RecyclerView recyclerView) {
        Context requireContext = requireContext();
        // 10 dp of spacing between rows. For example, on a density-2.0 screen that is 20 px.
        int convertDpToDp = ToastUtils.dpToPx(10.0f, requireContext);
        recyclerView.addItemDecoration(new SpacingItemDecoration(convertDpToDp), -1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.llm = linearLayoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager llm2 = llm;
        recyclerView.addOnScrollListener(new EndlessScrollListener(llm2) {
            @Override
            public void onLoadMore(int page, int itemCount, RecyclerView view) {
                CompletePaymentFragment completeFragment = CompletePaymentFragment.this;
                // pageIndex starts above 0 only after at least one successful load (or a non-zero
                // start argument). This blocks load-more before the first page has arrived.
                if (completeFragment.getPageIndex() > 0) {
                    // Stop when every item reported by the server is already held. For example,
                    // with totalItem 25 and 20 items loaded, one more load is allowed.
                    if (completeFragment.getTotalItem() > completeFragment.getData().size()) {
                        if (!completeFragment.isLoading()) {
                            // loading is set right after scheduling. The load itself runs 1 s
                            // later, so any scroll callbacks in between are ignored.
                            completeFragment.scheduleLoadMore();
                            completeFragment.setLoading(true);
                        }
                    }
                }
            }
        });
    }

    /* Tải trang tiếp theo sau 1 giây nếu chưa vượt quá tổng số đơn hàng */
    private void scheduleLoadMore() {
        // If more items are held than the server total, paging is reset to 0. That also turns off
        // further load-more through the pageIndex > 0 check.
        if (getData().size() > totalItem) {
            pageIndex = 0;
        } else {
            // Runs on the main looper after 1000 ms. The callback keeps a reference to the
            // fragment until it runs.
            new Handler().postDelayed(
                    () -> reloadPage(this), 1000L);
        }
    }

    private static final void reloadPage(CompletePaymentFragment completeFragment) {
        OrderFinishedViewModel paymentViewModel = completeFragment.viewModel;
        if (paymentViewModel != null) {
            paymentViewModel.loadItems(completeFragment.pageIndex, completeFragment.pageSize);
        }
        // loading stays set until the page (ModelHandler) or its error (ErrorHandler) arrives, as
        // pageIndex only moves on then.
    }

    private final void bind(ArrayList<ItemsDorveTixProductModel> list) {
        DorveTixListAdapter productAdapter = adapter;
        Context requireContext = requireContext();
        // The items are appended to the adapter. The third argument is passed through as 1.
        productAdapter.addItems(list, requireContext, 1);
    }

    private static final void retry(CompletePaymentFragment paymentFragment, View view) {
        paymentFragment.getBinding().loadingBar.setVisibility(View.VISIBLE);
        paymentFragment.getBinding().retryContainer.setVisibility(View.INVISIBLE);
        OrderFinishedViewModel viewModel3 = paymentFragment.viewModel;
        if (viewModel3 != null) {
            viewModel3.loadItems(0, 10);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final CompletePaymentFragment newInstance(int pageIndex, int pageSize) {
            CompletePaymentFragment fragment = new CompletePaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pageIndex", pageIndex);
            bundle.putInt("pageSize", pageSize);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    final class ErrorHandler extends Lambda implements Function1 {
        ErrorHandler() {
            super(1);
        }

        /**
         * A null message skips the dialog, but the loading bar still gives way to the retry
         * container and a loading row is still removed. The page was not advanced for the failed
         * request, so the next scroll asks for the same page again.
         */
        public final void handle(Throwable throwable) {
            String message = throwable.getMessage();
            if (message != null) {
                showErrorDialog(message);
            }
            getBinding().loadingBar.setVisibility(View.INVISIBLE);
            getBinding().retryContainer.setVisibility(View.VISIBLE);
            adapter.removeLoadingView();
            loading = false;
        }

        @Override
        public Object invoke(Object obj) {
            handle((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    static final class ModelHandler extends Lambda implements Function1 {
        final CompletePaymentFragment fragment;

        ModelHandler(CompletePaymentFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onModelLoaded(DorveTixProductModel model) {
            this.fragment.getBinding().loadContainer.setVisibility(View.GONE);
            this.fragment.getBinding().rcvMedicalProductOrderFinished.setVisibility(View.VISIBLE);
            // A view rebuilt from the back stack gets the last page again; its rows are still in
            // the kept adapter, and pageIndex has already moved past it.
            if (model != null && model == this.fragment.shownModel) {
                return;
            }
            this.fragment.shownModel = model;
            this.fragment.setLoading(false);
            // After 500 ms a loading row is added to the adapter. After 1000 ms it is removed
            // again, so it shows only briefly after each page.
            new Handler().postDelayed(new DelayedAction(model, fragment, 0), 500L);
            // A null model still hides the loader and still advances the page, because data.size()
            // ≤ totalItem also holds when nothing is loaded.
            if (model != null) {
                this.fragment.bind(model.getItems());
                this.fragment.getData().addAll(model.getItems());
                // getCount() is unboxed, so a null count throws NullPointerException.
                this.fragment.setTotalItem(model.getCount().intValue());
            }
            // The ≤ means the page also advances when the list is exactly complete. That is
            // harmless, because load-more also requires totalItem > size.
            if (this.fragment.getData().size() <= this.fragment.getTotalItem()) {
                CompletePaymentFragment completeFragment = this.fragment;
                completeFragment.setPageIndex(completeFragment.getPageIndex() + 1);
            }
            new Handler().postDelayed(new DelayedAction(model, fragment, 1), 1000L);
        }

        static void addLoadingView(DorveTixProductModel model, CompletePaymentFragment fragment) {
            if (model != null && model.getItems() != null) {
                fragment.adapter.addLoadingView();
            }
        }

        static void removeLoadingView(DorveTixProductModel model, CompletePaymentFragment fragment) {
            if (model != null && model.getItems() != null) {
                fragment.adapter.removeLoadingView();
            }
        }

        @Override
        public Object invoke(Object obj) {
            onModelLoaded((DorveTixProductModel) obj);
            return Unit.INSTANCE;
        }
    }

    static final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
        private final Function1 function;

        public FunctionObserver(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality and hashCode both delegate to the wrapped function. Two wrappers around the
            // same function count as the same observer.
            return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(T t10) {
            function.invoke(t10);
        }
    }
}
