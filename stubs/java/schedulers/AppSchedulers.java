// Alias of io.reactivex.schedulers.Schedulers (the io scheduler under the names its callers read).
package schedulers;

import io.reactivex.schedulers.Schedulers;

public final class AppSchedulers {
    public static final io.reactivex.Scheduler io = Schedulers.io();
    public static final io.reactivex.Scheduler background = io;

    private AppSchedulers() {}
}
