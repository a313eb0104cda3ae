/*
 * WorkManager job that deletes every row through the params DAO and reports success. Unlike
 * ClearCallLogJob, it has no network step.
 */
package vn.fenmelio.velsaren.call.sync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import conversation.AppDatabaseProvider;

import vn.fenmelio.velsaren.repository.local.AppDatabase;

import androidx.work.ListenableWorker;

public final class EraseCallLogJob extends Worker {

    public final Context context;

    public EraseCallLogJob(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        AppDatabaseProvider companion = AppDatabase.provider;
        AppDatabaseProvider.getParamsDao(this.context).deleteAll();
        return ListenableWorker.Result.success();
    }
}
