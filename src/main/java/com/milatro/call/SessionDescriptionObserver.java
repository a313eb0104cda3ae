/*
 * Handles WebRTC session-description callbacks for one MilatroCall; only onSetSuccess does any
 * work, and the create and failure callbacks are empty. Each successful set is moved onto the
 * client's executor, which reads the call's current WebRtcSession and stops if it is null. A local
 * set reports the description to the session's SignalingListener and sets call.hasQueuedSignals. A
 * remote set sets call.renegotiating. Buffered candidates in client.pendingSignals are drained by
 * whichever of the two sets runs second, because each branch tests the flag the other one sets.
 * When the remote type was an offer, a remote set also schedules a MultiTaskRunnable.
 */
package com.milatro.call;

import com.milatro.MilatroClient;

import app.common.CallWrapper;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import unnamed.MultiTaskRunnable;
import unnamed.CodeTextPair;
import unnamed.StringPair;

public final class SessionDescriptionObserver implements SdpObserver {

    /**
     * Filled by WebRtcSession.setRemoteDescription: true for an offer or an unrecognised type,
     * false for answer or pranswer. It is read only on the remote path.
     */
    public boolean needsOffer;
    /**
     * Picks the branch in onSetSuccess: true after a local description was set, false after a
     * remote one.
     */
    public boolean local;
    public MilatroCall call;

    public SessionDescriptionObserver(boolean local, boolean needsOffer, MilatroCall call) {
        this.local = local;
        this.needsOffer = needsOffer;
        this.call = call;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetSuccess() {
        final MilatroClient client = call.client;
        // The session is read inside the task, not before it, so the null check sees the call's
        // state at the time the task runs.
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                WebRtcSession webRtcSession = call.peerConnection;
                if (webRtcSession == null) return;
                if (local) {
                    SessionDescription sessionDescription = webRtcSession.localSessionDescription;
                    if (webRtcSession.listener != null) {
                        // Codes are 1 for offer, 2 for pranswer and 3 for answer, the same
                        // numbering setRemoteDescription parses. Any other type is sent as 1.
                        SessionDescription.Type type = sessionDescription.type;
                        int typeId;
                        if (type == SessionDescription.Type.OFFER) {
                            typeId = 1;
                        } else if (type == SessionDescription.Type.PRANSWER) {
                            typeId = 2;
                        } else if (type == SessionDescription.Type.ANSWER) {
                            typeId = 3;
                        } else {
                            typeId = 1;
                        }
                        webRtcSession.listener.onLocalDescription(new CodeTextPair(typeId, sessionDescription.description));
                    }
                    // Lets a later remote set, which tests this flag, drain the pending
                    // candidates.
                    call.hasQueuedSignals = true;
                    // Drains only if a remote description is already set and the call status is
                    // 200 or 1000. Otherwise the candidates stay queued for the remote branch.
                    if (call.renegotiating && (call.getCallStatus() == 200 || call.getCallStatus() == 1000)) {
                        // The key is the call id followed by the session key, so an id of "abc"
                        // with session key "7" looks up "abc7".
                        String key = call.getCallId() + call.sessionKey;
                        LinkedBlockingQueue<StringPair> pendingQueue = client.pendingSignals.get(key);
                        if (pendingQueue != null) {
                            while (!pendingQueue.isEmpty()) {
                                // Each entry is removed by poll. A candidate whose text is not
                                // valid JSON is printed and dropped, and the loop continues with
                                // the next one.
                                StringPair data = pendingQueue.poll();
                                try {
                                    webRtcSession.addRemoteCandidate(new JSONObject(data.second));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    call.renegotiating = true;
                    // This is the mirror of the local branch: drain here only if a local
                    // description was already set.
                    if (call.hasQueuedSignals && (call.getCallStatus() == 200 || call.getCallStatus() == 1000)) {
                        String key = call.getCallId() + call.sessionKey;
                        LinkedBlockingQueue<StringPair> pendingQueue = client.pendingSignals.get(key);
                        if (pendingQueue != null) {
                            while (!pendingQueue.isEmpty()) {
                                StringPair data = pendingQueue.poll();
                                try {
                                    webRtcSession.addRemoteCandidate(new JSONObject(data.second));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // A remote offer has been applied: answer it
                if (!local) {
                    if (needsOffer) {
                        // OfferToReceiveVideo follows call.isVideoCall, so an audio call asks for
                        // audio only.
                        MediaConstraints sdpConstraints = new MediaConstraints();
                        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
                        if (call.isVideoCall()){
                            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                        }else{
                            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
                        }
                        // A CallWrapper built with false goes to the static session executor
                        // together with these constraints and the code 1.
                        CallWrapper callWrapper = new CallWrapper(false, call);
                        WebRtcSession.executor.execute(new MultiTaskRunnable(webRtcSession, callWrapper,
                                sdpConstraints, 1));
                    }
                }
            }
        });
    }

    @Override
    public void onCreateFailure(String s) {
    }

    @Override
    public void onSetFailure(String s) {
    }
}
