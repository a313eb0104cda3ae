/*
 * Callbacks the client makes about its connection and about traffic not tied to an open
 * conversation. These cover two kinds of incoming call, custom and topic messages delivered as
 * JSON with their sender, and a request for a fresh token.
 */
package com.milatro.listener;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.call.MilatroCall2;
import com.milatro.exception.MilatroError;

import org.json.JSONObject;

/** Told of the client's connection and of incoming calls and messages that no conversation holds. */
public interface MilatroConnectionListener {
    void onConnectionConnected(MilatroClient client, boolean isReconnecting);

    void onConnectionDisconnected(MilatroClient client, boolean isReconnecting);

    void onIncomingCall(MilatroCall call);

    void onIncomingCall2(MilatroCall2 call);

    void onConnectionError(MilatroClient client, MilatroError error);

    void onRequestNewToken(MilatroClient client);

    void onCustomMessage(String from, JSONObject message);

    void onTopicMessage(String from, JSONObject message);
}
