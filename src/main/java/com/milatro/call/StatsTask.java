/*
 * Fetches one snapshot of inbound receive statistics from a WebRtcSession's PeerConnection and
 * hands it to a CallStatsListener. run only starts an asynchronous getStats. When the report
 * arrives, the callback builds a MilatroCallStats stamped with the wall-clock time, fills audio
 * and video counters from the inbound RTP entries, and calls the listener once per delivered
 * report.
 */
package com.milatro.call;

import java.math.BigInteger;
import java.util.Map;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class StatsTask implements Runnable {

    public final WebRtcSession session;
    public final MilatroCall.CallStatsListener listener;

    public StatsTask(WebRtcSession session, MilatroCall.CallStatsListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        // getStats returns at once. The results come later in onStatsDelivered.
        session.peerConnection.getStats(new RTCStatsCollectorCallback() {
            @Override
            public void onStatsDelivered(RTCStatsReport report) {
                MilatroCall.MilatroCallStats milatroCallStats = new MilatroCall.MilatroCallStats();
                milatroCallStats.timeStamp = System.currentTimeMillis();
                Map<String, RTCStats> statsMap = report.getStatsMap();
                // Entries are matched by id prefix. If several entries share a prefix, the last
                // one iterated wins. With no match, the fields keep whatever a new
                // MilatroCallStats holds.
                for (Map.Entry<String, RTCStats> entry : statsMap.entrySet()) {
                    if (entry.getKey().startsWith("RTCInboundRTPAudioStream")) {
                        // bytesReceived is cast to BigInteger and packetsReceived to Long, then
                        // cut to int by intValue, which keeps only the low 32 bits. packetsLost
                        // must already be an Integer.
                        milatroCallStats.callBytesReceived = ((BigInteger) entry.getValue().getMembers().get("bytesReceived")).intValue();
                        milatroCallStats.callPacketsReceived = ((Long) entry.getValue().getMembers().get("packetsReceived")).intValue();
                        milatroCallStats.callPacketsLost = ((Integer) entry.getValue().getMembers().get("packetsLost"));
                    }
                    if (entry.getKey().startsWith("RTCInboundRTPVideoStream")) {
                        milatroCallStats.videoBytesReceived = ((BigInteger) entry.getValue().getMembers().get("bytesReceived")).intValue();
                        milatroCallStats.videoPacketsReceived = ((Long) entry.getValue().getMembers().get("packetsReceived")).intValue();
                        milatroCallStats.videoPacketsLost = ((Integer) entry.getValue().getMembers().get("packetsLost"));
                    }
                }
                listener.onCallStats(milatroCallStats);
            }
        });
    }
}
