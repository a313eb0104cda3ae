/*
 * Loads the list of medical record types from the API and publishes it through typesData. appUtils
 * is shared by the response callback and the MedicalTypeLoader. RecordListCallback kind 1 receives
 * the list, clears loading and posts it, while ErrorDispatcher kind 17 routes errors to
 * setErrorResult.
 */
package app.viewmodel;

import android.app.Application;

import api2.ApiProvider;

import app.payment4.AppUtils;

import app.callbacks.CallbackLambda;

import app.home.MappedCallback;

import medicalrecord.MedicalTypeLoader;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class MedicalRecordTypeViewModel extends BaseViewModel {

    public final AppUtils appUtils;

    /**
     * Written by RecordListCallback kind 0 with an ArrayList. That path leaves loading as it is.
     */
    public final MutableLiveData recordsData;

    /**
     * Written by RecordListCallback kind 1 after loading has been cleared.
     */
    public final MutableLiveData typesData;

    public MedicalRecordTypeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.appUtils = new AppUtils();
        this.recordsData = new MutableLiveData();
        this.typesData = new MutableLiveData();
    }

    /**
     * Takes no input and does not guard against overlapping calls. Each call sets loading to true
     * and adds another subscription to the composite disposable.
     */
    public final void loadTypes() {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Application application = getApplication();
        AppUtils appUtils = this.appUtils;
        // Mapping runs on the Schedulers.io() scheduler. The delivery step below moves the result to the
        // main scheduler before the LiveData is updated.
        rf.h_2 mapped = new qf.m4_2(new rf.f_2(ApiProvider.provideApi(application).getMedicalRecordTypes(), new MappedCallback(3, new CallbackLambda(8, application, appUtils)), 1), new MedicalTypeLoader(application, appUtils)).d(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        df.y single = new rf.h_2(mapped, mainScheduler, 0);
        // Kind 1 selects the typesData branch, so the result must be a List or the cast in
        // RecordListCallback throws.
        RecordListCallback recordListCallback = new RecordListCallback(this, 1);
        ConsumerTmpInvoker resultConsumer = new ConsumerTmpInvoker(21, recordListCallback);
        ErrorDispatcher errorDispatcher = new ErrorDispatcher(17, this);
        ConsumerTmpInvoker errorConsumer = new ConsumerTmpInvoker(22, errorDispatcher);
        lf.i_2 observer = new lf.i_2(0, resultConsumer, errorConsumer);
        single.b(observer);
        compositeDisposable.add(observer);
    }
}
