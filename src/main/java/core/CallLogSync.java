/*
 * Enqueues SyncCallLogTableJob as one-time unique work under a fixed name.
 */
package core;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import vn.fenmelio.velsaren.call.sync.SyncCallLogTableJob;

/** Refreshes the local missed-call table from the server as one unique background job. */
public final class CallLogSync {
    public static final String WORK_NAME = "SyncCallLogTable";

    private CallLogSync() {
    }

    public static void schedule(Context context) {
        // REPLACE cancels any pending or running work of the same name before queuing the new
        // request, so repeated calls leave only the latest job. The application context keeps
        // WorkManager from holding on to an activity.
        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(SyncCallLogTableJob.class));
    }
}
