/*
 * WorkManager job that empties the local call-log table and then asks the server to reset every
 * missed call. The local delete runs first, so it stays done even when the network step fails. A
 * non-success HTTP status returns Failure. An IOException is rethrown unchecked, which WorkManager
 * also treats as a failed run.
 */
package vn.fenmelio.velsaren.call.sync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api2.ApiProvider;

import conversation.AppDatabaseProvider;

import java.io.IOException;

import vn.fenmelio.velsaren.repository.local.AppDatabase;

import androidx.work.ListenableWorker;

public final class ClearCallLogJob extends Worker {

    public final Context context;

    public ClearCallLogJob(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        AppDatabaseProvider companion = AppDatabase.provider;
        Context context = this.context;
        AppDatabaseProvider.getParamsDao(context).deleteAll();
        try {
            if (!ApiProvider.provideApi(context).resetAllMissedCalls().execute().isSuccessful()) {
                return new ListenableWorker.Result.Failure();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return ListenableWorker.Result.success();
    }
}
