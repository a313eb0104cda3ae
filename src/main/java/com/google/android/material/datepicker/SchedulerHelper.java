/*
 * Forwards to f_2.s without change, which uses only source and scheduler.
 */
package com.google.android.material.datepicker;

import io.reactivex.Scheduler;

/** The clinic dialogs' name for f_2.s: the request's result is delivered on the scheduler. */
public final class SchedulerHelper {
    private SchedulerHelper() {
    }

    public static <T> rf.h_2<T> applySchedulers(df.Flow<T> source, Object sameSource, Scheduler scheduler, int unused) {
        // sameSource and unused are passed on but never read.
        return f_2.s(source, sameSource, scheduler, unused);
    }
}
