package app.di;

import android.app.Application;

import api2.ApiProvider;
import api2.ApiService;
import okhttp3.MultipartBody;
import app.operators.ScheduledObservable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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

    public final ScheduledObservable createFetcher(MultipartBody.Part requestBody) {
        ScheduledObservable observable = component.uploadImage(requestBody).d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Each call builds a new observable paired with the main-thread scheduler. Nothing is
        // cached here.
        ScheduledObservable scheduledObservable = new ScheduledObservable(observable, scheduler, 0);
        return scheduledObservable;
    }

    /** The upload alone, subscribed on the io scheduler; the caller picks where to observe it. */
    public final rf.h_2 upload(MultipartBody.Part part) {
        return component.uploadImage(part).d(Schedulers.io());
    }

    /** Several files in one request; the answer lists one FileUpload per part. */
    public final df.y<java.util.List<vn.fenmelio.velsaren.model.FileUpload>> uploadMulti(java.util.List<MultipartBody.Part> parts) {
        return component.uploadImages(parts);
    }

    /** Same as upload, under the name ProfileViewModel uses. */
    public final rf.h_2 uploadFile(MultipartBody.Part part) {
        return upload(part);
    }
}
