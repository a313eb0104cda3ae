/*
 * Receives the results of MedicalRecordViewModel.loadRecord. Tag 0 handles the record response: it
 * ends loading and publishes the response. It then starts a second Rx pipeline over the response's
 * groups. That pipeline's result comes back to a new handler with tag 1, which, like any tag other
 * than 0, stores the list in groupsLive.
 */
package app.viewmodel;

import app.call.tasks.ResultMapper;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import observers.ConsumerPair;
import operators.ObservableCreate;
import operators.ObservableObserveOn;
import reactive.Flow;
import actions.ViewStateAction;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;

import java.util.ArrayList;
import java.util.List;

public final class MedicalRecordHandler extends Lambda implements Function1 {
  public final int tag;
  public final MedicalRecordViewModel owner;

  public MedicalRecordHandler(MedicalRecordViewModel medicalRecordViewModel, int i) {
    super(1);
    this.tag = i;
    this.owner = medicalRecordViewModel;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    MedicalRecordViewModel medicalRecordViewModel = this.owner;
    switch (this.tag) {
      case 0: {
        MedicalRecordResponse medicalRecordResponse = (MedicalRecordResponse) obj;
        medicalRecordViewModel.getLoading().setValue(Boolean.FALSE);
        medicalRecordViewModel.getResult().setValue(medicalRecordResponse);
        // The response is read back from result rather than used directly. setValue on the main
        // thread is synchronous, so this is the value just set, and groups becomes null when the
        // response is null.
        MedicalRecordResponse medicalRecordResponse2 = (MedicalRecordResponse) medicalRecordViewModel.getResult().getValue();
        List groups = medicalRecordResponse2 != null ? medicalRecordResponse2.getGroups() : null;
        MedicalRecordResponse medicalRecordResponse3 = (MedicalRecordResponse) medicalRecordViewModel.getResult().getValue();
        if (medicalRecordResponse3 != null) {
            medicalRecordResponse3.getDetail();
        }
        CompositeDisposable compositeDisposable = medicalRecordViewModel.getCompositeDisposable();
        ViewStateAction function12 = new ViewStateAction(5, groups);
        ObservableCreate observableCreate = new ObservableCreate(0, function12);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // ViewStateAction variant 5 holds groups and backs the ObservableCreate. subscribeOn runs
        // that work on the io scheduler, and ObservableObserveOn delivers the list on the main
        // thread, where groupsLive may be set.
        Flow flowD = new ObservableObserveOn(observableCreate, scheduler, 0).subscribeOn(Schedulers.io());
        MedicalRecordHandler groupsHandler = new MedicalRecordHandler(medicalRecordViewModel, 1);
        ConsumerTmpInvoker consumerTmpInvoker = new ConsumerTmpInvoker(11, groupsHandler);
        // Errors from the group pipeline go to ResultMapper.mapper0, not to the ViewModel's error
        // handling; by this point the loading flag is already off.
        ResultMapper groupsErrorHandler = ResultMapper.mapper0;
        ConsumerTmpInvoker consumerTmpInvoker2 = new ConsumerTmpInvoker(12, groupsErrorHandler);
        ConsumerPair consumerGroup = new ConsumerPair(0, consumerTmpInvoker, consumerTmpInvoker2);
        flowD.subscribe(consumerGroup);
        compositeDisposable.add(consumerGroup);
        return unit;
      }
      default: {
        // Throws ClassCastException if the pipeline delivers anything other than an ArrayList.
        ArrayList arrayList = (ArrayList) obj;
        medicalRecordViewModel.groupsLive.setValue(arrayList);
        return unit;
      }
    }
  }
}
