/*
 * Loads the clinic results for the given sort and filter list and posts them to the shared result
 * LiveData. loadResults passes this view model and the filters into a reactive chain built with
 * the main-thread and io schedulers. The list goes to ResultCallback kind 1 and a failure goes to
 * ResultMapper.mapper29.
 */
package app.viewmodel;

import android.app.Application;

import java.util.ArrayList;

import app.call.tasks.ResultMapper;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ClinicResultViewModel extends BaseViewModel {

    /**
     * The constructor sets this to 2 and nothing here changes it.
     */
    public final int mode;

    public ClinicResultViewModel(Application application) {
        super(application);
        this.mode = 2;
    }

    public final void loadResults(ArrayList sortFilters) {
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();

        androidx.fragment.app.f_2 onLoadResult = new androidx.fragment.app.f_2(19, this, sortFilters);
        rf.b_2 observable = new rf.b_2(0, onLoadResult);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.y flow = new rf.h_2(observable, scheduler, 0)
                .d(Schedulers.io());
        ResultCallback onSuccess = new ResultCallback(this, 1);
        FunctionConsumer successConsumer = new FunctionConsumer(21, onSuccess);
        ResultMapper errorHandler = ResultMapper.mapper29;
        FunctionConsumer errorConsumer = new FunctionConsumer(22, errorHandler);
        lf.i_2 pair = new lf.i_2(0, successConsumer, errorConsumer);
        flow.b(pair);
        // Adding the subscription to the shared composite disposable ties it to this view model's
        // disposable set instead of leaving it unowned.
        compositeDisposable.add(pair);
    }
}
