/*
 * Packs the packet, client and event number into a MilatroEventTask and queues it on the given
 * executor, so the handling leaves the caller's thread.
 */
package unnamed;

import com.milatro.MilatroClient;

import java.util.concurrent.Executor;

/** Runs MilatroEventTask's handling of the packet (the event picks the case) on the executor. */
public final class ResponseHandlers {
    private ResponseHandlers() {
    }

    public static void dispatchRequest(Packet packet, MilatroClient client, int event, Executor executor) {
        executor.execute(new MilatroEventTask(packet, client, event));
    }
}
