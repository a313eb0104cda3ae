/*
 * Forwards to f_2.r without change; a SingleSource argument selects the overload that returns
 * rf.h_2.
 */
package com.google.android.material.datepicker;

import io.reactivex.Scheduler;

/** The cancel dialog's name for f_2.r: the request's result is delivered on the scheduler. */
public final class RxSchedulerHelper {
    private RxSchedulerHelper() {
    }

    public static <T> rf.h_2<T> applySchedulers(io.reactivex.SingleSource<T> source, Object sameSource, Scheduler scheduler, int unused) {
        // f_2.r ignores sameSource and the int, so only source and scheduler matter.
        return f_2.r(source, sameSource, scheduler, unused);
    }
}
