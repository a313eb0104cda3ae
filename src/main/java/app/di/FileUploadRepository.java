package app.di;

import android.app.Application;

import api2.ApiProvider;
import api2.ApiService;
import fh.RequestBodyPart;
import app.operators.ScheduledObservable;
import app.rx.Scheduler;
import app.rxandroid.AndroidSchedulers;
import app.schedulers.Schedulers;
import app.util.Intrinsics;

/**
 * Wraps the upload endpoint of the API service built from the application.
 */
public final class FileUploadRepository {
    public final ApiService component;

    public FileUploadRepository(Application app) {
        Intrinsics.checkParameterNotNull(app, "app");
        this.component = ApiProvider.provideApi(app);
    }

    public final ScheduledObservable createFetcher(RequestBodyPart requestBody) {
        ScheduledObservable observable = component.uploadImage(requestBody).d(Schedulers.b);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Each call builds a new observable paired with the main-thread scheduler. Nothing is
        // cached here.
        ScheduledObservable scheduledObservable = new ScheduledObservable(observable, scheduler, 0);
        return scheduledObservable;
    }
}
