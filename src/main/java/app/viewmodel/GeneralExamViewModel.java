/*
 * Requests the full record for one exam through the API, keyed by the exam's year and id and by a
 * numeric record id. The response then runs through a callback and a FullExamRecordMapper, which
 * both use one AppDatabaseProvider. Success goes to a callback bound to this view model, and
 * errors reach its setErrorResult through ErrorDispatcher kind 14.
 */
package app.viewmodel;

import android.app.Application;

import api2.ApiProvider;

import conversation.AppDatabaseProvider;

import app.callbacks.CallbackLambda;

import app.home.MappedCallback;

import medicalrecord.FullExamRecordMapper;

import androidx.fragment.app.k_2;

import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class GeneralExamViewModel extends BaseViewModel {

    /**
     * Created once per view model with the argument 5 and shared by every loadExam call, so the
     * callback and the mapper work with the same instance.
     */
    public final AppDatabaseProvider databaseProvider = new AppDatabaseProvider(5);

    public GeneralExamViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * There is no null guard. A null or non-numeric str throws NumberFormatException, and a null
     * generalExamResult throws NullPointerException, both after loading has been set to true.
     */
    public final void loadExam(GeneralExamResult generalExamResult, String str) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Application application = getApplication();
        int recordId = Integer.parseInt(str);
        // The request and mapping run on the Schedulers.io() scheduler. The result is then moved to the
        // main scheduler, so the LiveData updates happen on the UI thread.
        rf.h_2 mapped = new qf.m4_2(new rf.f_2(ApiProvider.provideApi(application).getFullMedicalRecordByYear(generalExamResult.getYear(), generalExamResult.getId(), String.valueOf(recordId)), new MappedCallback(1, new CallbackLambda(7, application, this.databaseProvider)), 1), new FullExamRecordMapper(application, generalExamResult, this.databaseProvider)).d(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        df.y single = new rf.h_2(mapped, mainScheduler, 0);
        k_2 onResult = new k_2(21, this);
        ConsumerTmpInvoker resultConsumer = new ConsumerTmpInvoker(13, onResult);
        ErrorDispatcher errorDispatcher = new ErrorDispatcher(14, this);
        ConsumerTmpInvoker errorConsumer = new ConsumerTmpInvoker(14, errorDispatcher);
        lf.i_2 observer = new lf.i_2(0, resultConsumer, errorConsumer);
        single.b(observer);
        // Registering the observer lets the base class dispose it along with its other
        // subscriptions. Each call adds another one.
        compositeDisposable.add(observer);
    }
}
