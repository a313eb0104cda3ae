/*
 * Loads and saves a customer's relatives over the API with RxJava and reports the results through
 * LiveData. Each request method raises the inherited loading flag and builds a flow from
 * ApiProvider. It then subscribes a ConsumerPair of success and error consumers and adds that pair
 * to the shared CompositeDisposable. The answers are written back by RelationshipCallback and
 * ErrorDispatcher variants that hold this ViewModel. Several LiveData fields are aliases of one
 * another, so a screen may observe whichever name it uses.
 */
package app.viewmodel;

import android.app.Application;

import api2.ApiProvider;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import observers.ConsumerPair;
import operators.ObservableObserveOn;
import reactive.Flow;
import app.di.FileUploadRepository;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.model.CustomerRelative;
import androidx.lifecycle.MutableLiveData;

public final class CustomerRelativeViewModel extends BaseViewModel {
  public final FileUploadRepository repository;
  public final MutableLiveData resultLive;
  public final MutableLiveData result;
  public final MutableLiveData errorLive;
  public final MutableLiveData error;
  public final MutableLiveData sessionLive;
  public final MutableLiveData session;
  /** errorLive (the relationships) and error (network failures) under the names InformationFragment and RelationshipCallback use. */
  public final MutableLiveData relationshipsLive;
  public final MutableLiveData statusLive;
  /** The same LiveData under the names RelativeAddFragment uses. */
  public final MutableLiveData relationships;
  public final MutableLiveData addedRelationship;
  public final MutableLiveData netError;

  public CustomerRelativeViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    this.repository = new FileUploadRepository(application);
    this.resultLive = new MutableLiveData();
    this.result = new MutableLiveData();
    this.errorLive = new MutableLiveData();
    this.error = new MutableLiveData();
    this.sessionLive = new MutableLiveData();
    // The aliases below must come after the assignments they copy: a final field read before it is
    // assigned yields null, so moving them up would leave session, relationshipsLive and the other
    // aliases null.
    this.session = this.sessionLive;
    this.relationshipsLive = this.errorLive;
    this.statusLive = this.error;
    this.relationships = this.errorLive;
    // addedRelationship shares sessionLive, and statusLive and netError share error, so a value
    // set under any one name reaches the observers of every alias.
    this.addedRelationship = this.sessionLive;
    this.netError = this.error;
  }

  public final void loadRelatives() {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    Flow flow = ApiProvider.provideApi(getApplication()).getCustomerRelationships();
    // The flow and the main-thread scheduler are passed to f_2.s, and the flow it returns is the
    // one subscribed, not the raw API flow.
    Flow flowS = com.google.android.material.datepicker.f_2.s(flow, flow, AndroidSchedulers.mainThread(), 0);
    RelationshipCallback relationshipCallback = new RelationshipCallback(this, 1);
    ConsumerTmpInvoker consumerTmpInvoker = new ConsumerTmpInvoker(1, relationshipCallback);
    ErrorDispatcher errorDispatcher = new ErrorDispatcher(10, this);
    ConsumerTmpInvoker consumerTmpInvoker2 = new ConsumerTmpInvoker(2, errorDispatcher);
    // Success goes to RelationshipCallback variant 1 and failure to ErrorDispatcher variant 10,
    // each wrapped in a ConsumerTmpInvoker.
    ConsumerPair consumerPair = new ConsumerPair(0, consumerTmpInvoker, consumerTmpInvoker2);
    flowS.subscribe(consumerPair);
    compositeDisposable.add(consumerPair);
  }

  /** loadRelatives (the relationship list), under the name RelativeAddFragment uses. */
  public final void loadRelationships() {
    loadRelatives();
  }

  /** saveRelative, under the name RelativeAddFragment uses. */
  public final void addRelative(CustomerRelative relative) {
    saveRelative(relative);
  }

  public final void loadRecordPage() {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    // This request sets both schedulers itself: the API call subscribes on the io scheduler and
    // the ObservableObserveOn below delivers results on the main thread.
    ObservableObserveOn subscribed = ApiProvider.provideApi(getApplication()).getCustomerRls(0, 90).subscribeOn(Schedulers.io());
    Scheduler scheduler = AndroidSchedulers.mainThread();
    Flow observableObserveOn = new ObservableObserveOn(subscribed, scheduler, 0);
    RelationshipCallback function = new RelationshipCallback(this, 2);
    // FunctionConsumer ignores its index and hands each value to RelationshipCallback variant 2,
    // while errors go to ErrorDispatcher variant 11.
    FunctionConsumer functionConsumer = new FunctionConsumer(29, function);
    ErrorDispatcher errorDispatcher = new ErrorDispatcher(11, this);
    ConsumerTmpInvoker consumerTmpInvoker2 = new ConsumerTmpInvoker(0, errorDispatcher);
    ConsumerPair consumerGroup = new ConsumerPair(0, functionConsumer, consumerTmpInvoker2);
    observableObserveOn.subscribe(consumerGroup);
    compositeDisposable.add(consumerGroup);
  }

  public final void saveRelative(CustomerRelative relative) {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    Flow<CustomerRelationship> flow = ApiProvider.provideApi(getApplication()).registerCustomerRelationship(relative);
    Flow flowS = com.google.android.material.datepicker.f_2.s(flow, flow, AndroidSchedulers.mainThread(), 0);
    // Both outcomes go to RelationshipCallback: variant 3 takes the saved relationship and variant
    // 4 takes the failure, with no ErrorDispatcher involved.
    RelationshipCallback relationshipCallback = new RelationshipCallback(this, 3);
    ConsumerTmpInvoker consumerTmpInvoker = new ConsumerTmpInvoker(7, relationshipCallback);
    RelationshipCallback relationshipCallback2 = new RelationshipCallback(this, 4);
    ConsumerTmpInvoker consumerTmpInvoker2 = new ConsumerTmpInvoker(8, relationshipCallback2);
    ConsumerPair consumerPair = new ConsumerPair(0, consumerTmpInvoker, consumerTmpInvoker2);
    flowS.subscribe(consumerPair);
    compositeDisposable.add(consumerPair);
  }
}
