/*
 * Loads records for a numeric record id through the API. The response passes through a saver and a
 * loader that share one AppInitializer, and results and errors go to callbacks bound to this view
 * model. Errors go through ErrorDispatcher kind 15, which calls this class's setErrorResult.
 */
package app.viewmodel;

import android.app.Application;

import api2.ApiProvider;

import app.core.AppInitializer;

import app.home.MappedCallback;

import medicalrecord.MedicalDataLoader;
import medicalrecord.MedicalDataSaver;

import androidx.fragment.app.k_2;

import app.medicalrecord.YearItem;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ExamResultsViewModel extends BaseViewModel {

    public final AppInitializer appInitializer = new AppInitializer();

    public ExamResultsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Does nothing, not even setting loading, when either argument is null. A non-numeric str
     * throws NumberFormatException after loading has already been set to true.
     */
    public final void loadResults(YearItem yearItem, String str) {
        if (yearItem == null || str == null) {
            return;
        }
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Application application = getApplication();
        Integer.parseInt(yearItem.getYear());
        int recordId = Integer.parseInt(str);
        // Only recordId is sent to the API, as a string. The saver and the loader both get the
        // same recordId, the value 0 and the shared appInitializer.
        rf.h_2 mapped = new qf.m4_2(new rf.f_2(ApiProvider.provideApi(application).getMedicalRecordsByYear(String.valueOf(recordId)), new MappedCallback(2, new MedicalDataSaver(recordId, 0, application, this.appInitializer)), 1), new MedicalDataLoader(recordId, 0, application, this.appInitializer)).d(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        df.y single = new rf.h_2(mapped, mainScheduler, 0);
        k_2 onResult = new k_2(22, this);
        ConsumerTmpInvoker resultConsumer = new ConsumerTmpInvoker(15, onResult);
        ErrorDispatcher errorDispatcher = new ErrorDispatcher(15, this);
        ConsumerTmpInvoker errorConsumer = new ConsumerTmpInvoker(16, errorDispatcher);
        lf.i_2 observer = new lf.i_2(0, resultConsumer, errorConsumer);
        single.b(observer);
        // Adding the observer to the base class's composite disposable lets it be disposed
        // together with the view model's other subscriptions. Each call adds one more.
        compositeDisposable.add(observer);
    }
}
