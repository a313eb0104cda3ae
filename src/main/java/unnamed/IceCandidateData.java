/*
 * Holds one ICE candidate in final fields set once by the constructor: the media section's id,
 * that section's index and the candidate line.
 */
package unnamed;

/** An ICE candidate as signalled between the parties of a call. */
public class IceCandidateData {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidateData(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
