/*
 * Applies a call2 signaling response to the matching MilatroCall2. The code is first mapped to a
 * state and a reason text, and both are stored on the call with the code and reported to the
 * listener. A 200 answer may then subscribe remote tracks, and busy or error codes end in cleanup.
 * If the callId is unknown, processing stops after the mapping.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroVideoTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/// <summary>Handles a call2 signaling packet: maps the response code to a signaling state and notifies the listener.</summary>
public final class CallSignalingHandler implements Runnable {
	public final MilatroClient client;
	public final Packet request;

	@Override
	public final void run() {
		Packet request = this.request;
		request.parseJson();
		try {
			String callId = request.getString("callId");
			int code = request.getInteger("code");
			String critical = "";
			// CALLING with empty text is the default, kept for any code below 400 other than 100,
			// 180, 183 and 200.
			MilatroCall2.SignalingState state = MilatroCall2.SignalingState.CALLING;
			// Mapping by example: 100 gives CALLING/"Calling", 180 or 183 give RINGING/"Ringing",
			// 200 gives ANSWERED/"Starting", 486 or 603 give BUSY with the USER_BUSY cause, and
			// 404 gives ENDED with the NORMAL cause.
			if (code != 100) {
				if (code == 200) {
					state = MilatroCall2.SignalingState.ANSWERED;
					critical = "Starting";
				} else if (code != 180 && code != 183) {
					if (!(code == 486 || code == 603)) {
						if (code >= 400) {
							state = MilatroCall2.SignalingState.ENDED;
							critical = MilatroCall2.EndCallCause.NORMAL.getValue();
						}
					} else {
						state = MilatroCall2.SignalingState.BUSY;
						critical = MilatroCall2.EndCallCause.USER_BUSY.getValue();
					}
				} else {
					state = MilatroCall2.SignalingState.RINGING;
					critical = "Ringing";
				}
			} else {
				critical = "Calling";
			}
			MilatroClient milatroClient = this.client;
			MilatroCall2 milatroCall2 = milatroClient.call2sByCallId.get(callId);
			if (milatroCall2 == null) {
				return;
			}
			milatroCall2.callStatus = code;
			milatroCall2.signalingState = state;
			MilatroCall2.MilatroCallListener listener = milatroCall2.callListener;
			if (listener != null) {
				listener.onSignalingStateChange(milatroCall2, state, critical, -1, "");
			}
			// Only outgoing calls subscribe on answer. Each remote track whose player flag is
			// false gets a listener tied to this call and is subscribed with audio on, and with
			// video only for video calls.
			if (code == 200 && milatroCall2.outgoing) {
				// Subscribe the room's open tracks once the call is answered
				MilatroRoom room = milatroCall2.room;
				if (room != null) {
					// The list is cast to ArrayList for indexed access, so the room's track list
					// must actually be an ArrayList.
					List remoteTracks = room.getRemoteTracks();
					for (int i = 0; i < ((ArrayList) remoteTracks).size(); i++) {
						MilatroVideoTrack remoteTrack = (MilatroVideoTrack) ((ArrayList) remoteTracks).get(i);
						if (!remoteTrack.player) {
							remoteTrack.setListener(new CallVideoTrackListener(
									milatroCall2, remoteTrack, listener));
							MilatroVideoTrack.Options option = new MilatroVideoTrack.Options();
							option.audio(true);
							option.video(milatroCall2.isVideoCall());
							room.subscribe(remoteTrack, option, new AckListener(5));
						}
					}
				}
			}
			// Cleanup runs for 486, 603 and every code of 400 or more; for example, 180 returns
			// here while 404 falls through.
			if (code != 486) {
				if (code != 603 && code < 400) {
					return;
				}
			}
			milatroCall2.cleanup();
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	public CallSignalingHandler(MilatroClient client, Packet request) {
		this.request = request;
		this.client = client;
	}
}
