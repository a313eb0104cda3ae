/*
 * Fetches pages of finished orders and publishes them through LiveData. loadItems goes through
 * productRepository and posts to itemsLiveData, loadMoreItems goes through orderRepository and
 * posts to moreItemsLiveData, and failures from both go to the one errorLiveData. Every request's
 * subscription is added to disposables, and onCleared clears them. In the fragment shown, only
 * loadItems and the items and errors streams are used.
 */
package app.dorvetix.finished;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import app.dorvetix.DorveTixListRequest;
import app.dorvetix.DorveTixPageRequest;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import df.y;
import lf.i_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import rf.h_2;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

/*
 * CHỨC NĂNG CHÍNH:
 * - Quản lý danh sách đơn hàng y tế đã hoàn tất thanh toán
 * - Hỗ trợ phân trang với load more
 * - Cung cấp LiveData cho UI quan sát
 * 
 * PHỤ THUỘC:
 * - DorveTixListRequest: lấy danh sách đơn hàng theo trang
 * - DorveTixPageRequest: lấy thêm đơn hàng theo trang
 * 
 * KHỞI TẠO:
 * - productRepository, orderRepository
 * - Các LiveData: itemsLiveData, moreItemsLiveData, errorLiveData
 * 
 * LUỒNG HOẠT ĐỘNG:
 * 1. loadItems: tải một trang danh sách đơn hàng
 * 2. loadMoreItems: tải thêm trang đơn hàng
 * 3. Kết quả được đưa vào itemsLiveData/moreItemsLiveData
 * 4. Lỗi của cả hai được đưa vào errorLiveData
 */
public final class OrderFinishedViewModel extends AndroidViewModel {
    /**
     * Each repository gets its own provideApi(app) call in the constructor.
     */
    private final DorveTixListRequest productRepository;
    private final DorveTixPageRequest orderRepository;
    private final MutableLiveData<DorveTixProductModel> itemsLiveData;
    private final MutableLiveData<DorveTixProductModel> moreItemsLiveData;
    /**
     * Shared by both load paths, so an observer of errors cannot tell which request failed.
     */
    private final MutableLiveData<Throwable> errorLiveData;
    /**
     * clear disposes the tracked subscriptions but leaves the container usable, so later loads can
     * still add to it.
     */
    private final CompositeDisposable disposables;
    /**
     * These read-only fields hold the same objects as the mutable ones. Callers can observe them
     * but cannot post to them.
     */
    private final LiveData<DorveTixProductModel> items;
    private final LiveData<DorveTixProductModel> moreItems;
    private final LiveData<Throwable> errors;

    public OrderFinishedViewModel(Application app) {
        super(app);
        this.disposables = new CompositeDisposable();
        productRepository = new DorveTixListRequest(ApiProvider.provideApi(app));
        this.orderRepository = new DorveTixPageRequest(ApiProvider.provideApi(app));
        this.itemsLiveData = new MutableLiveData<>();
        this.items = itemsLiveData;
        this.moreItemsLiveData = new MutableLiveData<>();
        this.moreItems = this.moreItemsLiveData;
        this.errorLiveData = new MutableLiveData<>();
        this.errors = this.errorLiveData;
    }

    /**
     * Each call starts a new request and adds its own subscription. Earlier requests are left
     * running, so several pages can be in flight at once.
     */
    public final void loadItems(int pageIndex, int pageSize) {
        h_2 observable = this.productRepository.execute(pageIndex, pageSize).d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        y flow = new h_2(observable, scheduler, 0);

        // Successful results go to ItemsObserver and failures go to ItemsErrorObserver.
        // OrderItemEvents wraps each of them with its own tag.
        ItemsObserver itemsObserver = new ItemsObserver();
        OrderItemEvents onItems = new OrderItemEvents(4, itemsObserver);
        ItemsErrorObserver errorObserver = new ItemsErrorObserver();
        OrderItemEvents onError = new OrderItemEvents(5, errorObserver);

        // The same consumerPair object is passed to flow.b and added to disposables, so disposing
        // it reaches both the success handler and the error handler.
        i_2 consumerPair = new i_2(0, onItems, onError);
        flow.b(consumerPair);
        this.disposables.add(consumerPair);
    }

    /**
     * Follows the same steps as loadItems, but uses orderRepository and sends results to
     * moreItemsLiveData. Its errors still go to the shared errorLiveData.
     */
    public final void loadMoreItems(int pageIndex, int pageSize) {
        h_2 observable = orderRepository.execute(pageIndex, pageSize).d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        y flow = new h_2(observable, scheduler, 0);

        MoreItemsObserver moreItemsObserver = new MoreItemsObserver();
        OrderItemEvents onItems = new OrderItemEvents(2, moreItemsObserver);
        MoreItemsErrorObserver errorObserver = new MoreItemsErrorObserver();
        OrderItemEvents onError = new OrderItemEvents(3, errorObserver);

        i_2 consumerPair = new i_2(0, onItems, onError);
        flow.b(consumerPair);
        this.disposables.add(consumerPair);
    }

    @Override
    public void onCleared() {
        // Disposing here stops pending responses from posting to LiveData after the ViewModel is
        // gone.
        this.disposables.clear();
        super.onCleared();
    }

    public final LiveData<Throwable> getErrors() {
        return this.errors;
    }

    public final LiveData<DorveTixProductModel> getItemsStream() {
        return this.items;
    }

    /**
     * Filled only by loadMoreItems.
     */
    public final LiveData<DorveTixProductModel> getMoreItemsStream() {
        return this.moreItems;
    }

    /**
     * invoke casts the untyped argument and returns Unit, so this class can be used wherever a
     * Kotlin one-argument function is expected.
     */
    final class ItemsObserver extends Lambda implements Function1 {
        public ItemsObserver() {
            super(1);
        }

        public final void handle(DorveTixProductModel dorveTixProductModel) {
            // postValue can be called from any thread and delivers on the main thread. If several
            // pages are posted before delivery, observers see only the last one.
            itemsLiveData.postValue(dorveTixProductModel);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((DorveTixProductModel) obj);

            return Unit.INSTANCE;
        }
    }

    final class ItemsErrorObserver extends Lambda implements Function1 {
        public ItemsErrorObserver() {
            super(1);
        }

        public final void handle(Throwable throwable) {
            errorLiveData.postValue(throwable);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    final class MoreItemsObserver extends Lambda implements Function1 {
        public MoreItemsObserver() {
            super(1);
        }

        public final void handle(DorveTixProductModel dorveTixProductModel) {
            moreItemsLiveData.postValue(dorveTixProductModel);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((DorveTixProductModel) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Posts to the same errorLiveData as ItemsErrorObserver, so failures from both load paths
     * reach the same observer.
     */
    final class MoreItemsErrorObserver extends Lambda implements Function1 {
        public MoreItemsErrorObserver() {
            super(1);
        }

        public final void handle(Throwable throwable) {
            errorLiveData.postValue(throwable);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((Throwable) obj);
            return Unit.INSTANCE;
        }
    }
}
