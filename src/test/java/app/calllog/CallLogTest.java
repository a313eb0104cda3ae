/*
 * Runs the call-log sync job end to end. Missed calls seeded in the stub server's missedCalls
 * collection are fetched by the work that CallLogSync schedules, and CallLogViewModel reads back
 * what the job stored. workManager, missedCall, sync and logs are shared with ChatCallRulesTest,
 * so changing their signatures affects both classes. workManager must run before sync, because
 * WorkManager.getInstance needs an instance set for this test's application.
 */
package app.calllog;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import core.CallLogSync;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/**
 * The call log: after a call ends the app schedules SyncCallLogTableJob (CallLogSync), which keeps the
 * missed calls from the server in table call_log2; CallLogViewModel gives them, one entry per caller,
 * to the doctor lists.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CallLogTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        workManager(RuntimeEnvironment.getApplication());
    }

    /** A WorkManager of this test's Application, as the app's start would make (WorkManager keeps one per process). */
    public static void workManager(Application app) {
        // The worker executor and the task executor are each a single background thread. The job
        // therefore runs off the test thread, and sync has to poll for its end.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
            new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())));
    }

    /**
     * Builds one server record for signed-in customer 1, with the given counts of missed voice and
     * video calls.
     */
    static JsonObject missedCall(String from, int voice, int video) {
        JsonObject call = new JsonObject();
        call.addProperty("customerId", 1);
        call.addProperty("fromNumber", from);
        call.addProperty("toNumber", "customer-1");
        call.addProperty("numMissedCallTo", voice);
        call.addProperty("numMissedVideoCallTo", video);
        return call;
    }

    /** Runs the job as the app schedules it, and waits for it to end. */
    public static void sync(Application app) {
        CallLogSync.schedule(app);
        // isFinished covers succeeded, failed and cancelled, so a failing job also ends the wait
        // and the caller then checks the log instead.
        until(() -> {
            try {
                List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CallLogSync.WORK_NAME).get();
                return !infos.isEmpty() && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                // A failed lookup of the work info fails the test at once instead of being polled
                // again.
                throw new AssertionError(e);
            }
        }, 4000);
    }

    public static List<CommunicationLog> logs(Application app) {
        CallLogViewModel log = new CallLogViewModel(app);
        // The view model fills callLogs asynchronously. Null means not loaded yet, while an empty
        // list is a real answer.
        until(() -> log.callLogs.getValue() != null);
        return log.callLogs.getValue();
    }

    @Test
    public void theMissedCallsOfEachCallerReachTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.collection("missedCalls").add(missedCall("doctor-7", 2, 1));
        sync(app);
        // Expects one entry for doctor-7 with 2 missed voice calls and 1 missed video call. The
        // last field is 0; the seed sets nothing for it.
        assertEquals(List.of(new CommunicationLog("doctor-7", 2, 1, 0)), logs(app));
    }
}
