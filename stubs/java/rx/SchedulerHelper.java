// Alias of the app's R8 helper for RxJava's Single.observeOn (as com.google.android.material.datepicker.f_2.r):
// the request's result is delivered on the given scheduler.
package rx;

import io.reactivex.SingleSource;

public final class SchedulerHelper {
    private SchedulerHelper() {
    }

    public static <T> SingleSource<T> applySchedulers(io.reactivex.SingleSource<T> source, Object sameSource,
                                                    io.reactivex.Scheduler scheduler, int unused) {
        return new rf.h_2<>(source, scheduler, 0);
    }
}
