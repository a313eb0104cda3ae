/*
 * Loads one medical record by id and hands it to MedicalRecordHandler. loadRecord raises the
 * loading flag and fetches the record detail from the API. It chains the detail through
 * MedicalDataSaver and MedicalDataLoader, which are given the same id, application and
 * AppInitializer. The chain runs on the io scheduler and delivers on the main thread, and
 * groupsLive is filled by the handler once the groups are built.
 */
package app.viewmodel;

import android.app.Application;

import api2.ApiProvider;
import app.core.AppInitializer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import flows.ResumeFlow;
import kotlin.jvm.internal.Intrinsics;
import app.home.MappedCallback;
import medicalrecord.MedicalDataLoader;
import medicalrecord.MedicalDataSaver;
import observers.ConsumerPair;
import operators.ChainedFlow;
import operators.ObservableObserveOn;
import reactive.Flow;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import androidx.lifecycle.MutableLiveData;

public final class MedicalRecordViewModel extends BaseViewModel {
  public final AppInitializer recordRepository;
  public final MutableLiveData groupsLive;

  public MedicalRecordViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    this.recordRepository = new AppInitializer();
    this.groupsLive = new MutableLiveData();
  }

  public final void loadRecord(int i) {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    Application application = getApplication();
    AppInitializer appInitializer = this.recordRepository;
    Intrinsics.checkNotNullParameter(application, "context");
    // The record id i is used for the API request and for both the saver and the loader, so all
    // three refer to the same record.
    Flow<MedicalRecordResponse> medicalRecordDetail = ApiProvider.provideApi(application)
        .getMedicalRecordDetail(i);
    MedicalDataSaver recordMergeFunction = new MedicalDataSaver(i, 1, application,
        appInitializer);
    MappedCallback mappedCallback = new MappedCallback(5, recordMergeFunction);
    // MedicalDataSaver is applied through MappedCallback variant 5 inside ChainedFlow, and
    // ResumeFlow wraps that chain together with MedicalDataLoader.
    ChainedFlow mapOperator = new ChainedFlow(medicalRecordDetail, mappedCallback, 1);
    MedicalDataLoader concatMapHandler = new MedicalDataLoader(i, 1, application,
        appInitializer);
    ObservableObserveOn fileFlow = new ResumeFlow(mapOperator, concatMapHandler)
        .subscribeOn(Schedulers.io());
    Scheduler scheduler = AndroidSchedulers.mainThread();
    Flow dispatcher = new ObservableObserveOn(fileFlow, scheduler, 0);
    MedicalRecordHandler handler = new MedicalRecordHandler(this, 0);
    ConsumerTmpInvoker successHandler = new ConsumerTmpInvoker(9, handler);
    // A failure anywhere in the chain goes to ErrorDispatcher variant 13 for this ViewModel.
    ConsumerTmpInvoker errorHandler = new ConsumerTmpInvoker(10,
        new ErrorDispatcher(13, this));
    ConsumerPair consumerPair = new ConsumerPair(0, successHandler, errorHandler);
    dispatcher.subscribe(consumerPair);
    compositeDisposable.add(consumerPair);
  }

}
