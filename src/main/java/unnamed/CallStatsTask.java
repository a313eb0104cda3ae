/*
 * Timer task that drives stats for one MilatroCall2. When the call has a remote track with a peer
 * connection, it asks that connection for stats. With no remote track, it marks stats pending if
 * the client is disconnected or the network changed, then calls MilatroCall2.b once the client is
 * connected and stats are pending.
 */
package unnamed;

import app.stats.StatsCallback;
import com.milatro.call.MilatroCall2;
import com.milatro.video.MilatroVideoTrack;

import java.util.TimerTask;

public final class CallStatsTask extends TimerTask {
    public final MilatroCall2 call;

    public CallStatsTask(MilatroCall2 call) {
        this.call = call;
    }

    @Override
    public void run() {
        if (this.call.remoteTrack != null) {
            MilatroCall2 milatroCall2 = this.call;
            MilatroVideoTrack milatroVideoTrack = milatroCall2.remoteTrack;
            if (milatroVideoTrack.peerConnection != null) {
                milatroVideoTrack.peerConnection.getStats(new StatsCallback(28, this));
                return;
            }
            // A remote track with no peer connection returns here without touching the pending
            // flag.
            return;
        }
        // A call whose stats are already pending is not marked again.
        if ((!this.call.client.isConnected() || MilatroCall2.isNetworkChanged(this.call)) && !this.call.statsPending) {
            MilatroCall2.setStatsPending(this.call, true);
        }
        MilatroCall2 milatroCall22 = this.call;
        if (milatroCall22.statsPending && milatroCall22.client.isConnected()) {
            MilatroCall2.b(this.call);
        }
    }
}
