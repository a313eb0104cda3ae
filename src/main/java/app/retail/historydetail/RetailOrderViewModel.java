/*
 * Loads one retail order's detail and shipping timeline through the app's API wrappers, and
 * exposes them with loading and error signals as LiveData for the detail screen. loadDetail must
 * run first: it stores the order id and, on success, the detail that loadTimeline, confirmOrder,
 * getDetailItem and getTrackingLink read. Before that, those methods return early or return null.
 * Each request is given Schedulers.io(), and results come back through postValue, except that
 * loadTimeline first clears the timeline with setValue. Every subscription is added to one
 * CompositeDisposable, and each failure is printed and posted to the error stream.
 */
package app.retail.historydetail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;

import completion.CompletionAction;
import app.call.tasks.ResultMapper;
import app.healthprofile.ActionDispatcher;
import app.home.MappedCallback;

import common.IndexedConsumer;

import df.y;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import wrapper.BaseWrapperOne;
import wrapper.BaseWrapperThree;
import wrapper.BaseWrapperTwo;

import ui.retail.RetailOrderViewItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.RetailHistoryDetail;
import vn.fenmelio.velsaren.view.retail.model.RetailOrderItem;
import vn.fenmelio.velsaren.view.retail.model.ShippingTimeline;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class RetailOrderViewModel extends AndroidViewModel {
    /**
     * Collects the subscriptions made by confirmOrder, loadDetail and loadTimeline.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Pairs the raw detail with its row list; the list is null when the detail carries no items.
     */
    private final MutableLiveData<Pair<RetailHistoryDetail, List<RetailOrderViewItem>>> detailLive = new MutableLiveData<>();
    /**
     * Read-only view for observers. Each LiveData pair below follows this pattern, and only the
     * view model writes through the mutable field.
     */
    private final LiveData<Pair<RetailHistoryDetail, List<RetailOrderViewItem>>> detailData = detailLive;

    private final MutableLiveData<List<TimelineItem2>> timelineLive = new MutableLiveData<>();
    private final LiveData<List<TimelineItem2>> timelineData = timelineLive;

    /**
     * Posted true when retry reloads the order.
     */
    private final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    private final LiveData<Boolean> loadingData = loadingLive;

    private final MutableLiveData<Throwable> errorLive = new MutableLiveData<>();
    private final LiveData<Throwable> errorData = errorLive;
    /**
     * The three wrappers below share one ApiService and split the endpoints: order detail,
     * shipping status, and order actions.
     */
    private final BaseWrapperTwo detailApi;
    private final BaseWrapperThree timelineApi;
    private final BaseWrapperOne orderApi;
    /**
     * Last detail loaded successfully; it stays null until the first success callback of
     * loadDetail runs.
     */
    private RetailHistoryDetail detail;
    /**
     * Set by loadDetail before its request, so it holds the latest requested id even if that
     * request failed. A value of 0 means no order yet, and confirmOrder then does nothing.
     */
    private int orderId;

    public RetailOrderViewModel(Application application) {
        super(application);
        ApiService api = ApiProvider.provideApi(application);
        this.detailApi = new BaseWrapperTwo(api);
        this.timelineApi = new BaseWrapperThree(api);
        this.orderApi = new BaseWrapperOne(api);
    }

    public final LiveData<Pair<RetailHistoryDetail, List<RetailOrderViewItem>>> getDetailData() {
        return this.detailData;
    }

    public final LiveData<List<TimelineItem2>> getTimelineData() {
        return this.timelineData;
    }

    public final LiveData<Boolean> getLoadingData() {
        return this.loadingData;
    }

    public final LiveData<Throwable> getErrorData() {
        return this.errorData;
    }

    /**
     * Returns null when no detail or no item list is loaded. Otherwise the index goes straight to
     * List.get, so index 3 on a two-item list throws IndexOutOfBoundsException. Rows are built one
     * per item in order, so row i matches item i.
     */
    public final RetailOrderItem getDetailItem(int index) {
        List<RetailOrderItem> details;
        RetailHistoryDetail retailHistoryDetail = this.detail;
        if (retailHistoryDetail == null || (details = retailHistoryDetail.getDetails()) == null) {
            return null;
        }
        return details.get(index);
    }

    /**
     * Null before a detail loads, or when the loaded detail has no link.
     */
    public final String getTrackingLink() {
        RetailHistoryDetail retailHistoryDetail = this.detail;
        if (retailHistoryDetail != null) {
            return retailHistoryDetail.getTrackingLink();
        }
        return null;
    }

    /**
     * Sends the cancelMarketOrder request for the current order id; the completion action handles
     * the reload.
     */
    public final void confirmOrder() {
        // Both guards must pass: a detail must be loaded and the id must be non-zero.
        if (this.detail == null || this.orderId == 0) {
            return;
        }
        // The id is sent as its decimal string, so order 42 becomes "42".
        df.h_2 completable =
                new df.y<>(this.orderApi.getEndpoint().cancelMarketOrder(String.valueOf(this.orderId))).d(Schedulers.io());
        IndexedConsumer consumer = new IndexedConsumer(8);

        // Runs off the main thread, hence postValue; the trace is printed before the error is
        // posted.
        final class CancelErrorCallback extends Lambda implements Function1 {

            public CancelErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                this.invoke((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                error.printStackTrace();
                errorLive.postValue(error);
            }
        }

        Function1 errorCallback = new CancelErrorCallback();
        ActionDispatcher onError = new ActionDispatcher(15, errorCallback);
        // Reloads the order once the request completes.
        CompletionAction onComplete = new CompletionAction(27, this);
        // The observer bundles the consumer, the error dispatcher and the completion action. It is
        // kept in disposables after subscribing, so it can be disposed together with the others.
        of.b_2 observer = new of.b_2(consumer, onError, onComplete);
        completable.b(observer);
        this.disposables.add(observer);
    }

    /**
     * Stores the id first, so retry and confirmOrder use this order even if the detail request
     * fails.
     */
    public final void loadDetail(int orderId) {
        this.orderId = orderId;
        y detailFlow = this.detailApi.getEndpoint().getRetailOrderDetail(String.valueOf(orderId)).d(Schedulers.io());

        final class DetailCallback extends Lambda implements Function1 {

            public DetailCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((RetailHistoryDetail) value);
                return Unit.INSTANCE;
            }

            /**
             * Stores the detail before posting, so getters called from observers already see it.
             * It then maps each item in order to one row and posts the detail with its rows; for
             * example, three items give three rows.
             */
            void accept(RetailHistoryDetail loaded) {
                detail = loaded;
                List<RetailOrderItem> items = loaded.getDetails();
                ArrayList viewItemList;
                if (items != null) {
                    Iterable iterable = items;
                    // Pre-sized to the item count; collectionSizeOrDefault falls back to 10 only
                    // for iterables that are not Collections.
                    Collection viewItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                    for (Object item : iterable) {
                        viewItems.add(toViewItem((RetailOrderItem) item));
                    }

                    viewItemList = (ArrayList) viewItems;
                } else {
                    // A detail without items posts a null list, not an empty one.
                    viewItemList = null;
                }

                // postValue is used because the callback may run on a background thread.
                detailLive.postValue(new Pair<>(loaded, viewItemList));
            }
        }

        Function1 detailCallback = new DetailCallback();
        ActionDispatcher detailDispatcher = new ActionDispatcher(11, detailCallback);

        final class DetailErrorCallback extends Lambda implements Function1 {

            public DetailErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                this.invoke((Throwable) error);
                return Unit.INSTANCE;
            }

            void invoke(Throwable error) {
                error.printStackTrace();
                errorLive.postValue(error);
            }
        }

        Function1 detailErrorCallback = new DetailErrorCallback();
        ActionDispatcher detailErrorDispatcher = new ActionDispatcher(12, detailErrorCallback);
        // The success and error dispatchers are combined into a single subscriber, which is then
        // kept in disposables.
        lf.i_2 consumerPair = new lf.i_2(0, detailDispatcher, detailErrorDispatcher);

        detailFlow.b(consumerPair);
        this.disposables.add(consumerPair);
    }

    /**
     * Builds one display row. The image is the first photo's URL, or "" when there are no photos.
     * The title is the product name. Quantity is prefixed with x, so 2 becomes "x2". The amount
     * display string is passed through.
     */
    private RetailOrderViewItem toViewItem(RetailOrderItem detailItem) {
        String url;
        List<Photo> urls = detailItem.getUrls();
        if (urls != null && !urls.isEmpty()) {
            Photo photo = detailItem.getUrls().get(0);
            url = photo.getUrl();
        } else {
            url = "";
        }
        String imageUrl = url;
        String title = detailItem.getProductName();
        return new RetailOrderViewItem(imageUrl, title, "x" + detailItem.getQuantity(), detailItem.getAmountDisplay());
    }

    /**
     * Needs a loaded detail, because the success callback reads the tracking link from it. The
     * status response passes through two mapping steps, mapper11 and then mapper10, before
     * reaching the callback as a list of timeline items.
     */
    public final void loadTimeline() {
        if (this.detail == null) {
            return;
        }

        // setValue runs synchronously and must be called on the main thread; observers get null
        // first, so a stale timeline is cleared before the new one arrives.
        this.timelineLive.setValue(null);
        y<ListResponse<ShippingTimeline>> statusFlow =
                this.timelineApi.getEndpoint().getRetailOrderStatus(String.valueOf(this.orderId));
        ResultMapper responseMapper = ResultMapper.mapper11;
        MappedCallback responseCallback = new MappedCallback(14, responseMapper);
        rf.f_2 responseFlow = new rf.f_2(statusFlow, responseCallback, 1);
        MappedCallback itemsCallback = new MappedCallback(13, ResultMapper.mapper10);
        // Schedulers.io() is applied to the outer chain, after both mapping steps have been
        // wrapped.
        y timelineFlow = new rf.f_2(responseFlow, itemsCallback, 1).d(Schedulers.io());

        final class TimelineCallback extends Lambda implements Function1 {

            public TimelineCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((List) value);
                return Unit.INSTANCE;
            }

            /**
             * Reads the tracking link when the result arrives, with null treated as empty. With a
             * link, the list is copied and gains two entries, so four mapped items become six. The
             * mapped list itself is never modified.
             */
            void accept(List<TimelineItem2> items) {
                String trackingLink = detail != null ? detail.getTrackingLink() : null;
                String link = trackingLink;
                if (trackingLink == null) {
                    link = "";
                }

                // With a tracking link, a header and the link are appended to the timeline.
                if (link.length() > 0) {
                    Collection itemCollection = items;
                    ArrayList extendedItems = new ArrayList(itemCollection);
                    String header = getApplication().getString(R.string.order_tracking);
                    // Mask 6 sets bits 2 and 4, which force activity to null and isDate to true,
                    // so the header renders as a date row.
                    extendedItems.add(new TimelineItem2(header, (String) null, false, 6, (DefaultConstructorMarker) null));
                    // Null activity and not a date, so TimelineAdapter renders the link with the
                    // tracking layout.
                    extendedItems.add(new TimelineItem2(link, (String) null, false));
                    timelineLive.postValue(extendedItems);
                } else {
                    timelineLive.postValue(items);
                }
            }
        }

        Function1 timelineCallback = new TimelineCallback();
        ActionDispatcher timelineDispatcher = new ActionDispatcher(13, timelineCallback);

        final class TimelineErrorCallback extends Lambda implements Function1 {

            public TimelineErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                this.invoke((Throwable) error);
                return Unit.INSTANCE;
            }

            void invoke(Throwable error) {
                error.printStackTrace();
                errorLive.postValue(error);
            }
        }

        Function1 timelineErrorCallback = new TimelineErrorCallback();
        ActionDispatcher timelineErrorDispatcher = new ActionDispatcher(14, timelineErrorCallback);
        lf.i_2 consumerPair = new lf.i_2(0, timelineDispatcher, timelineErrorDispatcher);

        timelineFlow.b(consumerPair);
        this.disposables.add(consumerPair);
    }

    // Entry points used by the shared callback wrappers.
    public static void noOp(Object value) {
    }

    /**
     * Reloads with the stored id; before any loadDetail call that id is 0 and the request is sent
     * for "0".
     */
    public static void retry(RetailOrderViewModel viewModel) {
        MutableLiveData<Boolean> loading = viewModel.loadingLive;
        loading.postValue(true);
        viewModel.loadDetail(viewModel.orderId);
    }

    // The same reload, under the name app.appointment.ActionDispatcher calls.
    public static void onActionComplete(RetailOrderViewModel viewModel) {
        retry(viewModel);
    }

    /**
     * Each invoke helper below only calls the function with the value and drops its Unit result.
     */
    public static void invokeTimeline(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeDetail(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeTrackingError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeTrackingList(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeError(Function1 function, Object value) {
        function.invoke(value);
    }

}
