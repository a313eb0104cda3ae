/*
 * Drives the server calls behind the PIN screens: adding, updating, verifying and fetching a
 * customer PIN. Each public request method sets loading to true, builds a request from
 * ApiProvider, attaches selector-tagged consumers that call back into this class's static
 * dispatchers, and adds the subscriber to the composite disposable from BaseViewModel. Successes
 * clear loading and publish either true on the shared result LiveData (add, update) or the
 * received PinInfo on pinInfo (verify, fetch). Failures store a code in errorWhat and hand the
 * throwable to setErrorResult.
 */
package vn.fenmelio.velsaren.view.pin;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;

import app.viewmodel.BaseViewModel;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinViewModel extends BaseViewModel {
  
  /**
   * Holds the latest PinInfo from either checkVerifyPin or fetchPinInfo; both write the same
   * LiveData, so a value alone does not show which call produced it.
   */
  private final MutableLiveData<PinInfo> pinInfo = new MutableLiveData<>();
  
  /**
   * Tags the last failure: 1 after a fetchPinInfo error, 0 after an add, verify or update error.
   * It starts at 0 and no success resets it, so read it together with the error result.
   */
  private int errorWhat;
  
  public PinViewModel(Application application) {
    super(application);
  }
  
  public final int getErrorWhat() {
    return this.errorWhat;
  }
  
  public final MutableLiveData<PinInfo> getPinInfo() {
    return this.pinInfo;
  }
  
  public final void setErrorWhat(int errorWhat) {
    this.errorWhat = errorWhat;
  }
  
  /**
   * Sends a new PIN to the server; the success consumer and the completion action both clear
   * loading and set result to true.
   */
  public final void addPIN(NewPin pin) {
    // Set before subscribing, so loading is already true by the time any handler clears it.
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    ApiService apiService = ApiProvider.apiEndpoint;
    df.h_2<Object> request = ApiProvider.getInstance(getApplication()).addCustomerPin(pin);
    // Request built from ApiProvider and subscribed with a scheduler from AndroidSchedulers; the subscription
    // goes into the composite disposable so it is dropped with the view model.
    df.h_2 scheduledRequest = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
    // Selector 0 routes success to onAddPinSuccess.
    PinViewModelConsumer pinViewModelConsumer1 = new PinViewModelConsumer(this, 0);
    final class AddPinErrorHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        invoke((Throwable)value);
        return Unit.INSTANCE;
      }
      
      public final void invoke(Throwable e) {
        // Code 0 is shared with verify and update failures; only fetchPinInfo uses 1.
        PinViewModel.this.setErrorWhat(0);
        BaseViewModel baseViewModel = PinViewModel.this;
        baseViewModel.setErrorResult(e);
      }

      public AddPinErrorHandler() {
        super(1);
      }
    };
    AddPinErrorHandler addPinErrorHandler = new AddPinErrorHandler();
    // Selector 2 makes the consumer call dispatchAddPinError, which invokes the handler above.
    PinViewModelCallbackConsumer pinViewModelCallbackConsumer1 = new PinViewModelCallbackConsumer(2, addPinErrorHandler);
    // Selector 0 runs onAddPinFinally rather than the update variant.
    PinActionCallback pinActionCallback = new PinActionCallback(0, this);
    of.b_2 subscriptionObserver = new of.b_2(pinViewModelConsumer1, pinViewModelCallbackConsumer1, pinActionCallback);
    scheduledRequest.b(subscriptionObserver);
    compositeDisposable.add(subscriptionObserver);
  }
  
  /**
   * Asks the server to verify the entered PIN and publishes the returned PinInfo; unlike add and
   * update, the result LiveData is not touched.
   */
  public final void checkVerifyPin(String pin) {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    ApiService apiService = ApiProvider.apiEndpoint;
    Application application = getApplication();
    df.y<PinInfo> request = ApiProvider.getInstance(application).verifyPin(pin);
    df.y scheduledRequest = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
    final class VerifyPinResultHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        invoke((PinInfo)value);
        return Unit.INSTANCE;
      }
      
      public final void invoke(PinInfo info) {
        // Loading is cleared before pinInfo is set, so pinInfo observers already see loading as
        // false.
        PinViewModel.this.getLoading().setValue(Boolean.FALSE);
        PinViewModel.this.getPinInfo().setValue(info);
      }

      public VerifyPinResultHandler() {
        super(1);
      }
    };
    VerifyPinResultHandler verifyPinResultHandler = new VerifyPinResultHandler();
    // Selector 0 reaches dispatchVerifyPinResult and selector 1 below reaches
    // dispatchVerifyPinError; both consumers go to one subscriber object.
    Consumer consumer = new PinViewModelCallbackConsumer(0, verifyPinResultHandler);
    final class VerifyPinErrorHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        invoke((Throwable)value);
        return Unit.INSTANCE;
      }
      
      public final void invoke(Throwable e) {
        PinViewModel.this.setErrorWhat(0);
        BaseViewModel baseViewModel = PinViewModel.this;
        baseViewModel.setErrorResult(e);
      }

      public VerifyPinErrorHandler() {
        super(1);
      }
    };
    VerifyPinErrorHandler verifyPinErrorHandler = new VerifyPinErrorHandler();
    Consumer consumer1 = new PinViewModelCallbackConsumer(1, verifyPinErrorHandler);
    lf.i_2 consumerPair = new lf.i_2(0, consumer, consumer1);
    scheduledRequest.b(consumerPair);
    compositeDisposable.add(consumerPair);
  }
  
  /**
   * Loads the customer's current PinInfo; success follows the same path as checkVerifyPin, but
   * errors are tagged 1 instead of 0.
   */
  public final void fetchPinInfo() {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    ApiService apiService = ApiProvider.apiEndpoint;
    Application application = getApplication();
    df.y<PinInfo> request = ApiProvider.getInstance(application).getPinInfo();
    df.y scheduledRequest = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
    final class PinInfoResultHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        invoke((PinInfo)value);
        return Unit.INSTANCE;
      }
      
      public final void invoke(PinInfo info) {
        PinViewModel.this.getLoading().setValue(Boolean.FALSE);
        PinViewModel.this.getPinInfo().setValue(info);
      }

      public PinInfoResultHandler() {
        super(1);
      }
    };
    PinInfoResultHandler pinInfoResultHandler = new PinInfoResultHandler();
    // Selectors 3 and 4 route to dispatchPinInfoResult and dispatchPinInfoError respectively.
    PinViewModelCallbackConsumer pinViewModelCallbackConsumer1 = new PinViewModelCallbackConsumer(3, pinInfoResultHandler);
    final class PinInfoErrorHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        invoke((Throwable)value);
        return Unit.INSTANCE;
      }
      
      public final void invoke(Throwable e) {
        // The only non-zero errorWhat value set in this class, marking a fetch failure.
        PinViewModel.this.setErrorWhat(1);
        BaseViewModel baseViewModel = PinViewModel.this;
        baseViewModel.setErrorResult(e);
      }

      public PinInfoErrorHandler() {
        super(1);
      }
    };
    PinInfoErrorHandler pinInfoErrorHandler = new PinInfoErrorHandler();
    PinViewModelCallbackConsumer pinViewModelCallbackConsumer2 = new PinViewModelCallbackConsumer(4, pinInfoErrorHandler);
    lf.i_2 consumerPair = new lf.i_2(0, pinViewModelCallbackConsumer1, pinViewModelCallbackConsumer2);
    scheduledRequest.b(consumerPair);
    compositeDisposable.add(consumerPair);
  }
  
  /**
   * Mirrors addPIN for a verified PIN, using selector 1 on PinViewModelConsumer and
   * PinActionCallback and 5 on the error consumer.
   */
  public final void updatePIN(VerifiedPin pin) {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    ApiService apiService = ApiProvider.apiEndpoint;
    df.h_2<Object> request = ApiProvider.getInstance(getApplication()).updateCustomerPin(pin);
    df.h_2 scheduledRequest = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
    PinViewModelConsumer pinViewModelConsumer1 = new PinViewModelConsumer(this, 1);
    final class UpdatePinErrorHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        invoke((Throwable)value);
        return Unit.INSTANCE;
      }
      
      public final void invoke(Throwable e) {
        PinViewModel.this.setErrorWhat(0);
        BaseViewModel baseViewModel = PinViewModel.this;
        baseViewModel.setErrorResult(e);
      }

      public UpdatePinErrorHandler() {
        super(1);
      }
    };
    UpdatePinErrorHandler updatePinErrorHandler = new UpdatePinErrorHandler();
    PinViewModelCallbackConsumer pinViewModelCallbackConsumer1 = new PinViewModelCallbackConsumer(5, updatePinErrorHandler);
    PinActionCallback pinActionCallback = new PinActionCallback(1, this);
    of.b_2 subscriptionObserver = new of.b_2(pinViewModelConsumer1, pinViewModelCallbackConsumer1, pinActionCallback);
    scheduledRequest.b(subscriptionObserver);
    compositeDisposable.add(subscriptionObserver);
  }
  
  /**
   * Success body for addPIN: the emitted value is ignored and only the fact of success is
   * published.
   */
  private static final void addPIN$lambda$2(PinViewModel this$0, Object result) {
    this$0.getLoading().setValue(Boolean.FALSE);
    this$0.getResult().setValue(Boolean.TRUE);
  }
  
  /**
   * Unwraps a Kotlin function so it can run as an RxJava consumer; the other dispatcher bodies
   * below have the same shape.
   */
  private static final void addPIN$lambda$3(Function1 $tmp0, Object value) {
    $tmp0.invoke(value);
  }
  
  /**
   * Completion body for addPIN; it sets the same values as the success body, so which one fires
   * does not change the outcome.
   */
  private static final void addPIN$lambda$4(PinViewModel this$0) {
    this$0.getLoading().setValue(Boolean.FALSE);
    this$0.getResult().setValue(Boolean.TRUE);
  }
  
  private static final void checkVerifyPin$lambda$8(Function1 $tmp0, Object value) {
    $tmp0.invoke(value);
  }
  
  private static final void checkVerifyPin$lambda$9(Function1 $tmp0, Object value) {
    $tmp0.invoke(value);
  }
  
  private static final void getPinInfo$lambda$0(Function1 $tmp0, Object value) {
    $tmp0.invoke(value);
  }
  
  private static final void getPinInfo$lambda$1(Function1 $tmp0, Object value) {
    $tmp0.invoke(value);
  }
  
  private static final void updatePIN$lambda$5(PinViewModel this$0, Object result) {
    this$0.getLoading().setValue(Boolean.FALSE);
    this$0.getResult().setValue(Boolean.TRUE);
  }
  
  private static final void updatePIN$lambda$6(Function1 $tmp0, Object value) {
    $tmp0.invoke(value);
  }
  
  private static final void updatePIN$lambda$7(PinViewModel this$0) {
    this$0.getLoading().setValue(Boolean.FALSE);
    this$0.getResult().setValue(Boolean.TRUE);
  }
  
  /**
   * These static entry points let the helper classes in this package reach the private lambda
   * bodies; each one forwards its arguments unchanged.
   */
  public static void onUpdatePinFinally(PinViewModel model) {
    updatePIN$lambda$7(model);
  }
  
  public static void dispatchUpdatePinError(Function1 function, Object value) {
    updatePIN$lambda$6(function, value);
  }
  
  public static void dispatchPinInfoResult(Function1 function, Object value) {
    getPinInfo$lambda$0(function, value);
  }
  
  public static void dispatchAddPinError(Function1 function, Object value) {
    addPIN$lambda$3(function, value);
  }
  
  public static void onUpdatePinSuccess(PinViewModel model, Object result) {
    updatePIN$lambda$5(model, result);
  }
  
  public static void dispatchPinInfoError(Function1 function, Object value) {
    getPinInfo$lambda$1(function, value);
  }
  
  public static void dispatchVerifyPinResult(Function1 function, Object value) {
    checkVerifyPin$lambda$8(function, value);
  }
  
  public static void dispatchVerifyPinError(Function1 function, Object value) {
    checkVerifyPin$lambda$9(function, value);
  }
  
  public static void onAddPinFinally(PinViewModel model) {
    addPIN$lambda$4(model);
  }
  
  public static void onAddPinSuccess(PinViewModel model, Object result) {
    addPIN$lambda$2(model, result);
  }
}
