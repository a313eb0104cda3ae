/*
 * Creates a fresh Timer, stores it in the call's callTimer field in place of whatever it held, and
 * schedules a CallStatsTask for that call with delay 0. The first run is therefore immediate.
 */
package tasks;

import java.util.Timer;

import com.milatro.call.MilatroCall2;
import unnamed.CallStatsTask;

/**
 * R8-merged runnable over a captured object, run on the Milatro client's executor. Case 13: the
 * call's timer starts, gathering the call's stats once a second from now on.
 */
public final class DispatchRunnable implements Runnable {
    public final int caseId;
    public final Object captured;

    public DispatchRunnable(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public void run() {
        MilatroCall2 call = (MilatroCall2) captured;
        call.callTimer = new Timer();
        call.callTimer.schedule(new CallStatsTask(call), 0L, 1000L);
    }
}
