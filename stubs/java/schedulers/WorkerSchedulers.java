// Alias of io.reactivex.schedulers.Schedulers (io, under the name its caller reads).
package schedulers;

import io.reactivex.schedulers.Schedulers;

public final class WorkerSchedulers {
    public static final io.reactivex.Scheduler io = Schedulers.io();

    private WorkerSchedulers() {}
}
