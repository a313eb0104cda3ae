/*
 * Loads the detail of one service and publishes it through the loading and result values inherited
 * from BaseViewModel. loadService turns loading on, requests the service from the API and
 * subscribes with a pair of consumers. On success, loading is turned off and the service is stored
 * as the result. On failure, the Throwable goes to setErrorResult through ErrorResultCallback. The
 * subscription joins the composite disposable so it can be disposed along with the view model's
 * other subscriptions.
 */
package app.service;

import android.app.Application;

import api2.ApiProvider;

import app.velsaren.listeners.ConsumerDispatcher;
import app.viewmodel.BaseViewModel;

import rx.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import observers.ConsumerPair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.Service;

public final class ServiceViewModel extends BaseViewModel {
   public ServiceViewModel(Application app) {
      super(app);
   }

   private static final void invokeOnNext(Function1 function, Object value) {
      function.invoke(value);
   }

   private static final void invokeOnError(Function1 function, Object value) {
      function.invoke(value);
   }

   public final void loadService(int serviceId) {
      this.getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      Single<Service> request = ApiProvider.provideApi(this.getApplication()).getServiceDetail(serviceId);
      // The request is wrapped together with the main-thread scheduler, and the resulting Single
      // is what the consumer pair subscribes to.
      Single observed = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      final class OnServiceLoaded extends Lambda implements Function1 {
         public final void onResult(Service service) {
            ServiceViewModel.this.getLoading().setValue(Boolean.FALSE);
            ServiceViewModel.this.getResult().setValue(service);
         }

         public OnServiceLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            this.onResult((Service) value);
            return Unit.INSTANCE;
         }
      }
      OnServiceLoaded onLoaded = new OnServiceLoaded();
      ConsumerDispatcher onSuccess = new ConsumerDispatcher(25, onLoaded);
      ErrorResultCallback onErrorResult = new ErrorResultCallback(this);
      ConsumerDispatcher onError = new ConsumerDispatcher(26, onErrorResult);
      ConsumerPair observer = new ConsumerPair(0, onSuccess, onError);
      observed.subscribe(observer);
      compositeDisposable.add(observer);
   }

   /**
    * Static entry points that apply a callback to one value; they differ only in which private
    * forwarder they call.
    */
   public static void dispatchError(Function1 function, Object value) {
      invokeOnError(function, value);
   }

   public static void dispatchNext(Function1 function, Object value) {
      invokeOnNext(function, value);
   }
}
