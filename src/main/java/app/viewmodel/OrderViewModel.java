/*
 * Fetches pharmacy order data for the UI through RxJava requests, each delivered with the
 * main-thread scheduler and tracked in the view model's CompositeDisposable. It loads
 * service-order history by id, an order request's short info by id, and order requests by code.
 * Every load sets the shared loading flag first, and errors are handed to ErrorDispatcher.
 * loadData instead passes a StatusPublisher to a coroutine helper along with this model's
 * dispatcher. Each *View field is the same LiveData object as its source, exposed under a second
 * name.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import api2.ApiProvider;
import app.callbacks.CallbackLambda;
import app.vaccination.viewmodel.ActionConsumer;
import df.y;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlinx.coroutines.CoroutineScope;
import lf.i_2;
import app.payment5.CoroutineContextElement;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.ItemHistory;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

public final class OrderViewModel extends BaseViewModel
{
    /**
     * Never assigned in this class, so it stays null unless set from outside.
     */
    public Integer selectedId;
    public final MutableLiveData historyStatus;
    public final MutableLiveData orderStatus;
    public final MutableLiveData historyResult;
    public final MutableLiveData historyResultView;
    public final MutableLiveData orderResult;
    public final MutableLiveData orderResultView;
    public final MutableLiveData itemSelection;
    public final MutableLiveData itemSelectionView;
    public final MutableLiveData sessionStatus;
    public final MutableLiveData sessionStatusView;
    public final CoroutineContextElement dispatcher;

    public OrderViewModel(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData();
        new MutableLiveData();
        this.historyStatus = new MutableLiveData();
        this.orderStatus = new MutableLiveData();
        this.historyResult = new MutableLiveData();
        // This is an alias, not a copy. historyResultView and historyResult are one object, and
        // the same holds for the order, selection and session pairs below.
        this.historyResultView = this.historyResult;
        new ArrayList();
        new ArrayList();
        this.orderResult = new MutableLiveData();
        this.orderResultView = this.orderResult;
        this.itemSelection = new MutableLiveData();
        this.itemSelectionView = this.itemSelection;
        this.sessionStatus = new MutableLiveData();
        this.sessionStatusView = this.sessionStatus;
        // Coroutine context element that only loadData uses.
        this.dispatcher = new CoroutineContextElement(1);
    }

    /**
     * Each call starts a new request and adds another subscription. Subscriptions from earlier
     * calls are left in the composite.
     */
    public final void loadItemHistory(Integer id) {
        this.getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();

        y<ItemHistory> history = ApiProvider.provideApi(this.getApplication()).getServiceOrder(id);
        y observable = com.google.android.material.datepicker.f_2.s(history, history, AndroidSchedulers.mainThread(), 0);

        // ResultPoster receives the ItemHistory, and errors go to ErrorDispatcher kind 0. Each is
        // wrapped in a FunctionConsumer with its own number.
        FunctionConsumer consumer = new FunctionConsumer(3, new ResultPoster(this, 0));
        FunctionConsumer errorConsumer = new FunctionConsumer(4, new ErrorDispatcher(0, this));
        i_2 pair = new i_2(0, consumer, errorConsumer);
        observable.b(pair);
        compositeDisposable.add(pair);
    }

    public final void loadOrder(Integer id) {
        this.getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();

        y<OrderRequest> order = ApiProvider.provideApi(this.getApplication()).getOrderRequestShortInfo(id);
        y observable = com.google.android.material.datepicker.f_2.s(order, order, AndroidSchedulers.mainThread(), 0);

        // CallbackLambda captures the requested id alongside the view model, so the success
        // handler still has the id when the response arrives.
        ActionConsumer onNext =
                new ActionConsumer(
                        27,
                        new CallbackLambda(
                                14, this, id));

        // ErrorDispatcher kind 2, the same error route that loadByCode uses.
        ErrorDispatcher onError =
                new ErrorDispatcher(
                        2, this);

        FunctionConsumer wrappedOnError =
                new FunctionConsumer(
                        28, onError);

        i_2 pair = new i_2(0, onNext, wrappedOnError);
        observable.b(pair);
        compositeDisposable.add(pair);
    }

  public final void loadData() {
      // The scope from f_2.e(this), the dispatcher field and a new StatusPublisher with a null
      // continuation are all passed to v.o_2.B.
      CoroutineScope scope = com.bumptech.glide.f_2.e(this);
      StatusPublisher status = new StatusPublisher(this, null);
      v.o_2.B(scope, this.dispatcher, status, 2);
  }

    /** Order requests fetched by code (loadPharmacyOrder). */
    public final MutableLiveData<OrderRequest> pharmacyOrderRequest = new MutableLiveData<>();

    /** The order request loadOrder posts, as MainActivity observes it. */
    public final MutableLiveData<OrderRequest> getOrderRequest() {
        // Returns orderStatus, the same LiveData that loadOrderByCode fills. This is a plain
        // getter and starts no request.
        return orderStatus;
    }

    /** Fetches an order request by its code; failures go to ErrorDispatcher as in loadOrder. */
    public final void loadPharmacyOrder(String code) {
        loadByCode(code, this.pharmacyOrderRequest);
    }

    /** Fetches an order request by its code into getOrderRequest (NotificationNavigator observes it). */
    public final void loadOrderByCode(String code) {
        loadByCode(code, this.orderStatus);
    }

    /**
     * Shared by both code lookups; only the LiveData written on success differs. A null code is
     * passed to the API unchanged.
     */
    private void loadByCode(String code, MutableLiveData target) {
        this.getLoading().setValue(Boolean.TRUE);
        y<OrderRequest> order = ApiProvider.provideApi(this.getApplication()).getOrderRequestHistory(code);
        y observable = com.google.android.material.datepicker.f_2.s(order, order, AndroidSchedulers.mainThread(), 0);
        // On success, loading is cleared first and then the OrderRequest is written to the chosen
        // LiveData with setValue, so delivery must happen on the main thread.
        i_2 pair = new i_2(0, item -> {
            this.getLoading().setValue(Boolean.FALSE);
            target.setValue((OrderRequest) item);
        }, new FunctionConsumer(28, new ErrorDispatcher(2, this)));
        // The observer is also added to the composite, so disposing the composite reaches any
        // pending lookup.
        observable.b(pair);
        this.getCompositeDisposable().add(pair);
    }
}
