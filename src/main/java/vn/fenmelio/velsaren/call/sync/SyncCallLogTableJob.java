/*
 * Writes the server's list of missed calls into the local call-log table. Each server item becomes
 * a CallLogEntity built from its from number, voice count and video count. An empty list clears
 * the table, and a non-empty one is inserted inside a single transaction. Errors are swallowed and
 * the job always reports success.
 */
package vn.fenmelio.velsaren.call.sync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api2.ApiProvider;
import api2.ApiProviderCompanion;

import kotlin.collections.CollectionsKt;

import conversation.AppDatabaseProvider;

import dao.DeviceRepository;
import dao.ParamsDao;

import java.util.ArrayList;
import java.util.List;


import vn.fenmelio.velsaren.call.model.MissedCall;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.CallLogEntity;

import androidx.work.ListenableWorker;

public final class SyncCallLogTableJob extends Worker {

    public final Context context;

    public SyncCallLogTableJob(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        try {
            ArrayList callLogs = this.fetchCallLogs();
            AppDatabaseProvider companion = AppDatabase.provider;
            ParamsDao paramsDao = AppDatabaseProvider.getParamsDao(this.context);
            if(callLogs.isEmpty()) {
                paramsDao.deleteAll();
            }
            else {
                // If insertAll throws, endTransaction runs without setTransactionSuccessful, so
                // the whole insert rolls back and no partial rows remain.
                paramsDao.database.beginTransaction();
                try {
                    DeviceRepository.insertAll(paramsDao, callLogs);
                    paramsDao.database.setTransactionSuccessful();
                }
                finally {
                    paramsDao.database.endTransaction();
                }
            }
        }
        catch(Exception ignored) {
        }
        return ListenableWorker.Result.success();
    }

    public final ArrayList fetchCallLogs() throws Exception {
        ApiProviderCompanion companion = ApiProvider.Companion;
        ListResponse<MissedCall> listResponse = ApiProvider.provideApi(this.context).getMissedCalls().execute().body();
        List<MissedCall> items = listResponse == null ? null : listResponse.getItems();
        // A null body or null items throws; doWork catches it and leaves the table untouched.
        if(items == null) {
            throw new Exception("no value");
        }
        Iterable iterable = items;
        // Presized to the list's size; 10 is only the fallback for iterables that are not
        // collections.
        ArrayList callLogs = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for(Object item: iterable) {
            MissedCall missedCall = (MissedCall)item;
            callLogs.add(new CallLogEntity(missedCall.getFromNumber(), missedCall.getNumMissedCallTo(), missedCall.getNumMissedVideoCallTo()));
        }
        return callLogs;
    }
}
