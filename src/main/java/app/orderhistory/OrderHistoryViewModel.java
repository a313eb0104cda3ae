/*
 * Loads paged order-history lists and exposes them to the UI as read-only LiveData. Each fetch
 * method asks its use case for one page and subscribes an observer built from a success handler
 * and an error handler. The handlers are inner classes that post into the private MutableLiveData
 * fields through the static access$ getters. Every observer joins one CompositeDisposable, which
 * onCleared clears, so requests still pending when the ViewModel is destroyed are cancelled. Both
 * fetches report failures through the same error stream.
 */
package app.orderhistory;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import app.location.province.ActionDispatcher;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import df.y;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import rf.h_2;

import vn.fenmelio.velsaren.view.market_place.order_history.GetAllProduct;
import vn.fenmelio.velsaren.view.market_place.order_history.GetBoughtProduct;
import vn.fenmelio.velsaren.view.market_place.order_history.GetUsedProduct;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryModel;

import kotlin.Unit;
import androidx.lifecycle.AndroidViewModel;

public final class OrderHistoryViewModel extends AndroidViewModel {
   private final GetBoughtProduct boughtProductUseCase;
   private final GetUsedProduct usedProductUseCase;
   private final GetAllProduct allProductUseCase;
   /**
    * Holds each fetch's observer so that onCleared can cancel all outstanding requests at once.
    */
   private final CompositeDisposable disposables;
   /**
    * Each MutableLiveData is paired with a LiveData field that holds the same object under the
    * read-only type. The getters return that alias, so views can observe a holder but cannot post
    * to it.
    */
   private final MutableLiveData boughtProductsData;
   private final LiveData boughtProducts;
   private final MutableLiveData usedProductsData;
   private final LiveData usedProducts;
   private final MutableLiveData allProductsData;
   private final LiveData allProducts;
   /**
    * Receives the Throwable from either fetch. Both error handlers post here, so a consumer cannot
    * tell from this value alone which request failed.
    */
   private final MutableLiveData errorData;
   private final LiveData error;

   /**
    * Builds one use case per list, each from its own ApiProvider.provideApi call. It then creates
    * the holders and points each read-only field at its mutable counterpart, so a value posted to
    * boughtProductsData is the one seen through getBoughtProducts.
    */
   public OrderHistoryViewModel(Application app) {
      super(app);
      this.disposables = new CompositeDisposable();
      // Throws if app is null, but only after super(app) and the CompositeDisposable have already
      // run.
      Intrinsics.checkNotNullParameter(app, "app");
      this.boughtProductUseCase = new GetBoughtProduct(ApiProvider.provideApi(app));
      this.usedProductUseCase = new GetUsedProduct(ApiProvider.provideApi(app));
      this.allProductUseCase = new GetAllProduct(ApiProvider.provideApi(app));
      this.boughtProductsData = new MutableLiveData();
      this.boughtProducts = this.boughtProductsData;
      this.usedProductsData = new MutableLiveData();
      this.usedProducts = this.usedProductsData;
      this.allProductsData = new MutableLiveData();
      this.allProducts = this.allProductsData;
      this.errorData = new MutableLiveData();
      this.error = this.errorData;
   }

   /**
    * Calls the given handler with one emitted value. All four lambda methods share this body, and
    * within the class they are reached only through the static dispatchHandler methods.
    */
   private static final void fetchBoughtProducts$lambda$0(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   private static final void fetchBoughtProducts$lambda$1(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   private static final void fetchAllProducts$lambda$2(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   private static final void fetchAllProducts$lambda$3(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Requests one page of bought products. Unlike fetchAllProducts, there is no check on page, so
    * any value, negative included, goes to the use case. Each call subscribes a new observer, so
    * two calls in a row leave two requests registered.
    */
   public final void fetchBoughtProducts(int page, int limit) {
      // Work is subscribed on Schedulers.io() and results are observed on AndroidSchedulers.mainThread(), so the handlers post
      // to the LiveData holders from that scheduler.
      h_2 subscribed = this.boughtProductUseCase.execute(page, limit).d(Schedulers.io());
      Scheduler mainScheduler = AndroidSchedulers.mainThread();
      y obs = new h_2(subscribed, mainScheduler, 0);
      // The success handler posts the OrderHistoryModel to boughtProductsData, and the error
      // handler posts the Throwable to errorData. Each is wrapped in an ActionDispatcher before
      // being handed to the observer.
      BoughtSuccessHandler successHandler = new BoughtSuccessHandler();
      ActionDispatcher successDispatcher = new ActionDispatcher(25, successHandler);
      BoughtErrorHandler errorHandler = new BoughtErrorHandler();
      ActionDispatcher errorDispatcher = new ActionDispatcher(26, errorHandler);
      i_2 observer = new i_2(0, successDispatcher, errorDispatcher);
      obs.b(observer);
      // Registering the observer lets onCleared cancel this request if the screen goes away before
      // the request completes.
      this.disposables.add(observer);
   }

   /**
    * Requests one page of the full product list. A negative page returns at once without posting
    * anything, so neither allProducts nor error changes: page -1 does nothing, while page 0 starts
    * a request.
    */
   public final void fetchAllProducts(int page, int limit) {
      if (page < 0) {
         return;
      }

      h_2 subscribed = this.allProductUseCase.execute(page, limit).d(Schedulers.io());
      Scheduler mainScheduler = AndroidSchedulers.mainThread();
      y obs = new h_2(subscribed, mainScheduler, 0);
      AllSuccessHandler successHandler = new AllSuccessHandler();
      ActionDispatcher successDispatcher = new ActionDispatcher(23, successHandler);
      AllErrorHandler errorHandler = new AllErrorHandler();
      ActionDispatcher errorDispatcher = new ActionDispatcher(24, errorHandler);
      i_2 observer = new i_2(0, successDispatcher, errorDispatcher);
      obs.b(observer);
      this.disposables.add(observer);
   }

   @Override
   public void onCleared() {
      // Clears the container before super.onCleared, which disposes every registered fetch
      // observer while the ViewModel is torn down.
      this.disposables.clear();
      super.onCleared();
   }

   /**
    * Only the bought, all and error holders are exposed. Each getter returns the read-only alias
    * of the holder its handler posts to.
    */
   public final LiveData getBoughtProducts() {
      return this.boughtProducts;
   }

   public final LiveData getAllProducts() {
      return this.allProducts;
   }

   public final LiveData getError() {
      return this.error;
   }

   /**
    * These static entry points forward a handler and a value to the private lambda bodies, and
    * each one runs the handler with the value.
    */
   public static void dispatchHandlerFour(Function1 function, Object value) {
      fetchAllProducts$lambda$3(function, value);
   }

   public static void dispatchHandlerOne(Function1 function, Object value) {
      fetchBoughtProducts$lambda$0(function, value);
   }

   public static void dispatchHandlerThree(Function1 function, Object value) {
      fetchBoughtProducts$lambda$1(function, value);
   }

   public static void dispatchHandlerTwo(Function1 function, Object value) {
      fetchAllProducts$lambda$2(function, value);
   }

   /**
    * These static accessors let the inner handler classes reach the private mutable holders.
    */
   public static final MutableLiveData access$getAllProductsData$p(OrderHistoryViewModel viewModel) {
      return viewModel.allProductsData;
   }

   public static final MutableLiveData access$getBoughtProductsData$p(OrderHistoryViewModel viewModel) {
      return viewModel.boughtProductsData;
   }

   public static final MutableLiveData access$getErrorData$p(OrderHistoryViewModel viewModel) {
      return viewModel.errorData;
   }

   /**
    * Adapts Function1 to a Throwable handler: the generic invoke casts its argument, posts it to
    * errorData and returns Unit. Because postValue hands values to the main thread, if two errors
    * arrive before it runs, only the later one is delivered.
    */
   final class BoughtErrorHandler extends Lambda implements Function1 {
      BoughtErrorHandler() {
         super(1);
      }

      public final void invoke(Throwable it) {
         OrderHistoryViewModel.access$getErrorData$p(OrderHistoryViewModel.this).postValue(it);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((Throwable)value);
         return Unit.INSTANCE;
      }
   }

   /**
    * Posts a loaded page to boughtProductsData. The cast in the generic invoke throws
    * ClassCastException if it is given anything other than an OrderHistoryModel.
    */
   final class BoughtSuccessHandler extends Lambda implements Function1 {
      BoughtSuccessHandler() {
         super(1);
      }

      public final void invoke(OrderHistoryModel it) {
         OrderHistoryViewModel.access$getBoughtProductsData$p(OrderHistoryViewModel.this).postValue(it);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((OrderHistoryModel)value);
         return Unit.INSTANCE;
      }
   }

   /**
    * Works the same way as BoughtErrorHandler but is used by fetchAllProducts, and it writes to
    * the same errorData.
    */
   final class AllErrorHandler extends Lambda implements Function1 {
      AllErrorHandler() {
         super(1);
      }

      public final void invoke(Throwable it) {
         OrderHistoryViewModel.access$getErrorData$p(OrderHistoryViewModel.this).postValue(it);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((Throwable)value);
         return Unit.INSTANCE;
      }
   }

   /**
    * Posts a loaded page to allProductsData through the generic invoke's cast.
    */
   final class AllSuccessHandler extends Lambda implements Function1 {
      AllSuccessHandler() {
         super(1);
      }

      public final void invoke(OrderHistoryModel it) {
         OrderHistoryViewModel.access$getAllProductsData$p(OrderHistoryViewModel.this).postValue(it);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((OrderHistoryModel)value);
         return Unit.INSTANCE;
      }
   }
}
