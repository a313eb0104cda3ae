/*
 * Syncs the missed-call counts for one opponent between the server and the local table. The
 * opponent id and a reset flag come from the job's input data. With reset, the server count is
 * cleared first and the local row is set to zero. Otherwise, the server counts are fetched and
 * written locally. Any exception in either branch is swallowed and the job still reports success,
 * so WorkManager never retries it.
 */
package vn.fenmelio.velsaren.call.sync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api2.ApiProvider;
import api2.ApiProviderCompanion;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import conversation.AppDatabaseProvider;

import dao.ParamsDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import vn.fenmelio.velsaren.call.model.MissedCall;
import vn.fenmelio.velsaren.call.model.ResetCallRequest;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.milatro.MyMilatro;

import androidx.work.ListenableWorker;

public final class SyncCallConversationJob extends Worker {

    public final Context context;
    public final WorkerParameters params;

    public SyncCallConversationJob(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        this.params = params;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        boolean reset;
        // A value of the wrong type counts as absent. For example, an Integer 42 under "opponent"
        // becomes null, then "0", and the job returns early.
        Object opponentValue = this.params.getInputData().getKeyValueMap().get("opponent");
        if(!(opponentValue instanceof String)) {
            opponentValue = null;
        }
        String opponent = (String)opponentValue;
        if(opponent == null) {
            opponent = "0";
        }
        // "0" means no opponent was given, so there is nothing to sync.
        if(Intrinsics.areEqual(opponent, "0")) {
            return ListenableWorker.Result.success();
        }
        // A missing or non-Boolean "reset" value means false, which takes the fetch path.
        Object resetValue = this.params.getInputData().getKeyValueMap().get("reset");
        if(resetValue instanceof Boolean) {
            reset = ((Boolean)resetValue).booleanValue();
        }
        else {
            reset = false;
        }
        AppDatabaseProvider companion = AppDatabase.provider;
        ParamsDao paramsDao = AppDatabaseProvider.getParamsDao(this.context);
        try {
            // The server reset comes first; if it throws, the local row keeps its old counts.
            if(reset) {
                this.resetCallCount(opponent);
                paramsDao.updateMissedCalls(0, 0, opponent);
            }
            else {
                Pair pair = this.fetchMissedCall(opponent);
                // first is the voice missed-call count and second the video count, as built by
                // fetchMissedCall.
                paramsDao.updateMissedCalls(((Number)pair.getFirst()).intValue(), ((Number)pair.getSecond()).intValue(), opponent);
            }
        }
        catch(Exception ignored) {
        }
        return ListenableWorker.Result.success();
    }

    /**
     * Only the first list item is used. A null body, null items or an empty list all throw "no
     * value". The result is Pair(voice count, video count).
     */
    public final Pair fetchMissedCall(String opponent) throws Exception {
        ApiProviderCompanion companion = ApiProvider.Companion;
        ListResponse<MissedCall> listResponse = ApiProvider.provideApi(this.context).getMissedCallsById(opponent).execute().body();
        List<MissedCall> items = listResponse == null ? null : listResponse.getItems();
        MissedCall missedCall = items == null ? null : ((MissedCall)CollectionsKt.getOrNull(items, 0));
        if(missedCall == null) {
            throw new Exception("no value");
        }
        int missedCalls = missedCall.getNumMissedCallTo();
        return new Pair(missedCalls, missedCall.getNumMissedVideoCallTo());
    }

    /**
     * Sends the opponent as the from number and the current user's id as the to number. A
     * non-success status throws, and an IOException from execute propagates to doWork.
     */
    public final void resetCallCount(String opponent) throws Exception {
        String userId = MyMilatro.INSTANCE.getClient().getUserId();
        ResetCallRequest resetCallRequest = new ResetCallRequest(opponent, userId);
        ApiProviderCompanion companion = ApiProvider.Companion;
        if(!ApiProvider.provideApi(this.context).resetMissedCall(resetCallRequest).execute().isSuccessful()) {
            throw new Exception("no value");
        }
    }
}
