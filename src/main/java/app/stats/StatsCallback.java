/*
 * For kind 28, sums bytesReceived over all inbound-rtp entries of a WebRTC stats report and
 * compares the total with the mark kept on the call object, lastStatsBytes and lastStatsTime. Any
 * other kind, or a report with no map, is ignored.
 */
package app.stats;

import com.milatro.call.MilatroCall2;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

import java.math.BigInteger;

import unnamed.CallStatsTask;

/**
 * Stats callbacks, chosen by kind. 28: the call timer's media check (target is the CallStatsTask):
 * while bytes keep arriving the mark moves on; once nothing arrived for STALL_MS on a connected
 * client, the call's connection is restarted.
 */
public final class StatsCallback implements RTCStatsCollectorCallback {
    private static final long STALL_MS = 8000;

    private final int kind;
    private final Object target;

    public StatsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        if (kind != 28 || report.getStatsMap() == null) {
            return;
        }
        MilatroCall2 call = ((CallStatsTask) target).call;
        long bytes = 0;
        for (RTCStats stats : report.getStatsMap().values()) {
            Object received = stats.getMembers().get("bytesReceived");
            if ("inbound-rtp".equals(stats.getType()) && received instanceof BigInteger) {
                bytes += ((BigInteger) received).longValue();
            }
        }
        long now = System.currentTimeMillis();
        // A first report (time 0) or any growth moves the mark. Example: 5000 then 5200 bytes
        // updates both values. 5200 again, 9 s after the mark and with the client connected, calls
        // MilatroCall2.b and resets the time, so b runs at most once per 8 s.
        if (bytes > call.lastStatsBytes || call.lastStatsTime == 0) {
            call.lastStatsBytes = bytes;
            call.lastStatsTime = now;
        } else if (now - call.lastStatsTime > STALL_MS && call.client.isConnected()) {
            call.lastStatsTime = now;
            MilatroCall2.b(call);
        }
    }
}
