/*
 * Shows a paged list of products waiting for payment. onCreate requests the first page from an
 * OrderFinishedViewModel scoped to the fragment. onViewCreated observes its page stream through
 * ProductLoadObserver and its error stream through ErrorHandler. An endless scroll listener asks
 * for the next page one second after the user nears the end, guarded by pageIndex, totalItem and
 * the loading flag, which the observers update. The adapter and data list live as long as the
 * fragment, so rows survive a view rebuilt from the back stack.
 */
package app.dorvetix.finished;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import medical.order.ui.DorveTixListAdapter;
import app.attrs.ToastUtils;
import app.ui.click.BaseFragment;
import binding.LayoutWaitingPaymentBinding;
import androidx.lifecycle.ViewModelProvider;
import app.gallery.SpacingItemDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import scroll.EndlessScrollListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemsDorveTixProductModel;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

public final class WaitingPaymentFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * All rows received so far. The list is created in the first onCreateView and compared with
     * totalItem to decide whether more pages exist.
     */
    private ArrayList<ItemsDorveTixProductModel> data;
    /**
     * Next page to request. ProductLoadObserver adds one after a page when the rows held do not
     * exceed totalItem, and scheduleLoadMore can reset it to 0.
     */
    private int pageIndex;
    /**
     * Total count reported by the last page.
     */
    private int totalItem;
    private int pageSize = 10;
    /**
     * True from a scroll-triggered request until its page or its error is handled.
     */
    private boolean loading;
    /**
     * Created with the fragment, not the view, so its rows outlive onDestroyView.
     */
    private DorveTixListAdapter adapter = new DorveTixListAdapter();
    private LinearLayoutManager layoutManager;
    /**
     * Null between onDestroyView and the next onCreateView; requireBinding returns it unchecked.
     */
    private LayoutWaitingPaymentBinding binding;
    private OrderFinishedViewModel viewModel;
    /** The last page handled, so the copy LiveData hands a rebuilt view is not appended again. */
    DorveTixProductModel shownModel;



    private void setupRecyclerView(RecyclerView recyclerView) {
        Context context = requireContext();
        // 10 dp between rows, converted to pixels for this screen's density.
        int itemPadding = ToastUtils.dpToPx(10f, context);
        // Index -1 appends this decoration after any already added.
        recyclerView.addItemDecoration(new SpacingItemDecoration(itemPadding), -1);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);

        // Vertical and not reversed. It is kept in a field because the scroll listener needs it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.layoutManager = layoutManager;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // pageIndex 0 means no page has arrived yet, so scrolling cannot request before
                // the first load; totalItem > data.size() stops at the last page, and loading
                // blocks duplicate requests until the page or its error arrives.
                if (pageIndex > 0 && totalItem > data.size() && !loading) {

                    scheduleLoadMore();
                    // Set after scheduling, which is safe only because the posted load runs later
                    // on this thread; cleared when the page or its error arrives.
                    loading = true;
                }
            }
        });
    }

    private void scheduleLoadMore() {
        // If more rows are held than the reported total, say 30 against 20, pageIndex drops to 0
        // and no request is made. That 0 also keeps onLoadMore from asking again.
        if (data.size() > totalItem){
            pageIndex = 0;
            return;
        }
        // The request runs one second later on this thread's Looper.
        new Handler().postDelayed(()->loadPage(this), 1000L);
    }

    private static void loadPage(WaitingPaymentFragment that) {
        if (that.viewModel != null) {
            // Uses pageIndex and pageSize as they are when the post runs, not when it was
            // scheduled.
            that.viewModel.loadMoreItems(that.pageIndex, that.pageSize);
        }
        // loading stays set until the page (ProductLoadObserver) or its error arrives, as pageIndex
        // only moves on then.
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be made through newInstance. A missing key gives page 0.
        int pageIndex = this.requireArguments().getInt("pageIndex", 0);
        // Scoped to this fragment, so the same view model and its LiveData survive view rebuilds
        // and configuration changes.
        this.viewModel = new ViewModelProvider(this).get(OrderFinishedViewModel.class);
        // The first page is requested once per fragment here, not once per view. Its result waits
        // in LiveData until onViewCreated observes it.
        this.viewModel.loadMoreItems(pageIndex, this.pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_waiting_payment, container, false);
        this.binding = LayoutWaitingPaymentBinding.bind(view);
        // Made with the first view and kept, like the adapter's rows, so the scroll check counts
        // every row loaded.
        if (getData() == null) {
            setData(new ArrayList<>());
        }
        setupRecyclerView(requireBinding().rcvMedicalProductOrderProcessing);
        LinearLayout root = requireBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view tree, which the fragment would otherwise keep while it sits on the back
        // stack.
        this.binding = null;
    }

    private LayoutWaitingPaymentBinding requireBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (viewModel != null) {
            LiveData<Throwable> errors = viewModel.getErrors();
            if (errors != null) {
                // Shows the error and the retry button in place of the loading bar, and drops a
                // loading row; the page that failed to load was not advanced, so the next scroll asks
                // for it again.
                final class ErrorHandler extends Lambda implements Function1 {
                    public ErrorHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object error) {
                        invoke((Throwable) error);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Throwable error) {
                        // A Throwable without a message still resets the views, just with no
                        // dialog.
                        String message = error.getMessage();
                        if (message != null) {
                            showErrorDialog(message);
                        }
                        requireBinding().loadingBar.setVisibility(View.INVISIBLE);
                        requireBinding().retryContainer.setVisibility(View.VISIBLE);
                        adapter.removeLoadingView();
                        loading = false;
                    }
                }
                // Tied to the view's lifecycle, so the observer is removed with the view and a
                // rebuilt view does not stack a second one.
                errors.observe(this.getViewLifecycleOwner(), new FunctionObserver(new ErrorHandler()));
            }
        }

        if (viewModel != null) {
            LiveData<DorveTixProductModel> moreItems = this.viewModel.getMoreItemsStream();
            if (moreItems != null) {
                // A new observer gets the latest page at once, which is why ProductLoadObserver
                // compares it with shownModel.
                moreItems.observe(this.getViewLifecycleOwner(), new FunctionObserver(
                        new ProductLoadObserver(this)));
            }
        }
        // Retry reloads page 0; set here too, as a failed first load brings no result to set it.
        requireBinding().btnRetry.setOnClickListener(it -> ProductLoadObserver.invokeRetry(this, it));
    }



    private void bind(ArrayList<ItemsDorveTixProductModel> moreItems) {
        DorveTixListAdapter productAdapter = this.adapter;
        Context context = requireContext();
        productAdapter.addItems(moreItems, context, 0);
    }

    public WaitingPaymentFragment() {
    }


    public final ArrayList<ItemsDorveTixProductModel> getData() {
        return this.data;
    }

    public final void setData(ArrayList<ItemsDorveTixProductModel> data) {
        this.data = data;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final int getTotalItem() {
        return this.totalItem;
    }

    public final void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Static bridges give the observer classes access to private members.
     */
    public static final void requestLoadMore(WaitingPaymentFragment fragment) {
        fragment.scheduleLoadMore();
    }

    public static void loadPageFor(WaitingPaymentFragment fragment) {
        loadPage(fragment);
    }

    public static final LayoutWaitingPaymentBinding bindingOf(WaitingPaymentFragment fragment) {
        return fragment.requireBinding();
    }

    public static final void bindItems(WaitingPaymentFragment fragment, ArrayList moreItems) {
        fragment.bind(moreItems);
    }

    public static final DorveTixListAdapter adapterOf(WaitingPaymentFragment fragment) {
        return fragment.adapter;
    }

    public static final OrderFinishedViewModel viewModelOf(WaitingPaymentFragment fragment) {
        return fragment.viewModel;
    }

    public static final class Companion {
        /**
         * Puts both values in the fragment's arguments, which survive recreation; onCreate reads
         * pageIndex from them.
         */
        public final WaitingPaymentFragment newInstance(int pageIndex, int pageSize) {
            WaitingPaymentFragment fragment = new WaitingPaymentFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("pageIndex", pageIndex);
            arguments.putInt("pageSize", pageSize);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Takes the marker so the static Companion field can be built through the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
