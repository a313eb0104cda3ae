/*
 * Loads home care data from the API and hands it to the UI through LiveData. Each load method
 * follows the same order: raise the shared loading flag, request data from ApiProvider, and
 * subscribe with a success callback and an error callback. It then registers the subscription in
 * the base class CompositeDisposable. On success, loading is cleared and the payload is published:
 * categories go to categories, category products to the base class result, and keyword searches to
 * products. Errors go through a bound function reference to setErrorResult.
 */
package homecare2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import app.booking.DispatchConsumer;
import app.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import observers.ConsumerPair;

import reactive.Flow;

import kotlin.Unit;

import vn.fenmelio.velsaren.model.homecare.HomeCareCategory;
import vn.fenmelio.velsaren.model.response.HomeCareProductResponse;

public final class HomeCareViewModel extends BaseViewModel {
    /**
     * Created without an initial value, so getValue returns null until loadCategories succeeds.
     */
    private final MutableLiveData categories = new MutableLiveData();
    private final MutableLiveData productDetail = new MutableLiveData();
    private final MutableLiveData productSearch = new MutableLiveData();
    /**
     * Set only by searchProducts, with the item list of the response.
     */
    private final MutableLiveData products = new MutableLiveData();

    public HomeCareViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData getCategories() {
        return categories;
    }

    public final MutableLiveData getProducts() {
        return products;
    }

    /**
     * Each helper just calls the given Kotlin function with the value, so a Function1 can be used
     * where a static two-argument call is expected.
     */
    private static final void _set_categories_$lambda$0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void _set_categories_$lambda$1(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void _set_productDetail_$lambda$2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void _set_productDetail_$lambda$3(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void _set_products_$lambda$4(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void _set_products_$lambda$5(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Public entry points, one per private helper above, so code outside the class can reach them.
     */
    public static void invokeCategoriesLambda0(Function1 function1, Object obj) {
        _set_categories_$lambda$0(function1, obj);
    }

    public static void invokeProductDetailLambda3(Function1 function1, Object obj) {
        _set_productDetail_$lambda$3(function1, obj);
    }

    public static void invokeProductsLambda4(Function1 function1, Object obj) {
        _set_products_$lambda$4(function1, obj);
    }

    public static void invokeProductDetailLambda2(Function1 function1, Object obj) {
        _set_productDetail_$lambda$2(function1, obj);
    }

    public static void invokeProductsLambda5(Function1 function1, Object obj) {
        _set_products_$lambda$5(function1, obj);
    }

    public static void invokeCategoriesLambda1(Function1 function1, Object obj) {
        _set_categories_$lambda$1(function1, obj);
    }

    /**
     * Must run on the main thread, because LiveData.setValue throws an IllegalStateException on
     * any other thread.
     */
    public final void loadCategories() {
        // Loading goes true before the request is made. The success callback below sets it back to
        // false.
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Flow<ArrayList<HomeCareCategory>> homeCareCategories = ApiProvider.provideApi(getApplication()).getHomeCareCategories();
        Flow scheduled = com.google.android.material.datepicker.f_2.s(homeCareCategories, homeCareCategories, AndroidSchedulers.mainThread(), 0);
        // The success callback is a local class so it can reach the enclosing view model. invoke
        // casts the emission to ArrayList and returns Unit to meet the Function1 contract.
        final class CategoriesResult extends Lambda implements Function1 {
            CategoriesResult() {
                super(1);
            }

            public final void handle(ArrayList<HomeCareCategory> it) {
                // Loading is cleared before the data is published, so an observer woken by
                // categories already reads loading as false.
                HomeCareViewModel.this.getLoading().setValue(false);
                HomeCareViewModel.this.getCategories().setValue(it);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ArrayList) obj);
                return Unit.INSTANCE;
            }
        }
        final CategoriesResult categoriesResult = new CategoriesResult();
        // The success and error callbacks are each wrapped in a DispatchConsumer with its own
        // code. Both go into one ConsumerPair, which is both the subscriber and, since the
        // composite accepts it, a Disposable.
        DispatchConsumer onSuccess = new DispatchConsumer(13, categoriesResult);
        CategoryErrorHandler errorHandler = new CategoryErrorHandler(this);
        DispatchConsumer onError = new DispatchConsumer(14, errorHandler);
        ConsumerPair observer = new ConsumerPair(0, onSuccess, onError);
        // Subscribe first, then add to the composite, so that disposing the composite also cancels
        // this request.
        scheduled.subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * category is passed straight to the API. The outcome lands in the base class result LiveData,
     * not in products.
     */
    public final void loadProduct(String category) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Flow<HomeCareProductResponse> homeCareProductsByCategory = ApiProvider.provideApi(getApplication()).getHomeCareProductsByCategory(category);
        Flow scheduled = com.google.android.material.datepicker.f_2.s(homeCareProductsByCategory, homeCareProductsByCategory, AndroidSchedulers.mainThread(), 0);
        final class ProductDetailResult extends Lambda implements Function1 {
            ProductDetailResult() {
                super(1);
            }

            public final void handle(HomeCareProductResponse it) {
                HomeCareViewModel.this.getLoading().setValue(false);
                // The response wrapper is unwrapped here: observers of result receive its item
                // list, never the whole response.
                HomeCareViewModel.this.getResult().setValue(it.getItems());
            }

            @Override
            public Object invoke(Object obj) {
                handle((HomeCareProductResponse) obj);
                return Unit.INSTANCE;
            }
        }
        final ProductDetailResult productDetailResult = new ProductDetailResult();
        DispatchConsumer onSuccess = new DispatchConsumer(15, productDetailResult);
        ProductErrorHandler errorHandler = new ProductErrorHandler(this);
        DispatchConsumer onError = new DispatchConsumer(16, errorHandler);
        ConsumerPair observer = new ConsumerPair(0, onSuccess, onError);
        scheduled.subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * A new call starts another subscription without cancelling one still running. If two searches
     * overlap, whichever response arrives last sets products, and the first to succeed clears
     * loading.
     */
    public final void searchProducts(String keyword) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Flow<HomeCareProductResponse> homeCareProducts = ApiProvider.provideApi(getApplication()).getHomeCareProducts(keyword);
        Flow scheduled = com.google.android.material.datepicker.f_2.s(homeCareProducts, homeCareProducts, AndroidSchedulers.mainThread(), 0);
        final class ProductListResult extends Lambda implements Function1 {
            ProductListResult() {
                super(1);
            }

            public final void handle(HomeCareProductResponse it) {
                HomeCareViewModel.this.getLoading().setValue(false);
                // Same order as the other loads: clear loading first, then publish.
                HomeCareViewModel.this.getProducts().setValue(it.getItems());
            }

            @Override
            public Object invoke(Object obj) {
                handle((HomeCareProductResponse) obj);
                return Unit.INSTANCE;
            }
        }
        final ProductListResult productListResult = new ProductListResult();
        DispatchConsumer onSuccess = new DispatchConsumer(17, productListResult);
        ProductListErrorHandler errorHandler = new ProductListErrorHandler(this);
        DispatchConsumer onError = new DispatchConsumer(18, errorHandler);
        ConsumerPair observer = new ConsumerPair(0, onSuccess, onError);
        scheduled.subscribe(observer);
        compositeDisposable.add(observer);
    }
}
