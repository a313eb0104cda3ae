/*
 * Models an incoming chat request that the client answers by accepting or rejecting it. Both
 * answers follow one pattern: if timedOut is set they report error -3 and send nothing; otherwise
 * they draw a fresh request id from the shared counter in SessionState under its lock, register
 * the caller's listener under that id, and send either an agent response (NORMAL) or a transfer
 * response (TRANSFER). Accepting a transfer also registers a TransferAcceptListener, which on
 * success fetches the conversation and passes it to the caller's callback.
 */
package com.milatro.messaging;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.listeners.CallbackListener;

import app.core.ListenerNotifier;

import java.io.Serializable;

import unnamed.RequestFactory;
import unnamed.SessionState;

public class ChatRequest implements Serializable {

    public String convId;
    public String name;
    public String userId;
    public String customerId;

    public ChannelType channelType;
    /**
     * Defaults to NORMAL, so a request is answered with an agent response unless this is set to
     * TRANSFER.
     */
    public RequestType requestType = RequestType.NORMAL;

    /**
     * Checked first by accept and reject; when true, neither registers nor sends anything and the
     * listener gets error -3 "Request timeout".
     */
    public boolean timedOut = false;

    public void accept(MilatroClient client, CallbackListener<Conversation> listener) {
        if (timedOut) {
            if (listener != null) {
                listener.onError(new MilatroError(-3, "Request timeout"));
            }
        } else {
            int requestId;
            // Incrementing under callLock gives each call a distinct id across threads; for
            // example, a counter at 41 yields 42, which then keys the listener maps below.
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (listener != null) {
                // The callback is kept in the client's map keyed by the request id; a null
                // listener is not registered at all.
                client.callbacksByRequestId.put(requestId, listener);
            }
            if (requestType == RequestType.NORMAL) {
                // true marks acceptance, and the channel is sent as its short code, so channelType
                // must be set or this line throws NullPointerException.
                RequestFactory.sendAgentResponse(client, requestId, convId, true, channelType.getValue());
            } else {
                // For transfers the success callback goes through a status listener:
                // TransferAcceptListener wraps the caller's callback and fetches the conversation
                // on success.
                SessionState.statusListeners.put(requestId, new TransferAcceptListener(this, client, listener));
                RequestFactory.sendTransferResponse(client, requestId, convId, true);
            }
        }
    }

    /**
     * Mirrors accept with false as the answer, but the caller's StatusListener is put directly
     * into the status-listener map instead of a conversation callback.
     */
    public void reject(MilatroClient client, StatusListener listener) {
        if (timedOut) {
            ListenerNotifier.notifyError(-3, "Request timeout", listener);
        } else {
            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (listener != null) {
                SessionState.statusListeners.put(requestId, listener);
            }
            if (requestType == RequestType.NORMAL) {
                RequestFactory.sendAgentResponse(client, requestId, convId, false, channelType.getValue());
            } else {
                RequestFactory.sendTransferResponse(client, requestId, convId, false);
            }
        }
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public String getConvId() {
        return convId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getUserId() {
        return userId;
    }

    public enum State {
        ACCEPTED((short) 0),
        REJECTED((short) 1);

        private final short value;

        State(int value) {
            this.value = (short) value;
        }

        public short getValue() {
            return value;
        }
    }

    public enum ChannelType {
        SUPPORT((short) 1),
        FACEBOOK((short) 2),
        ZALO((short) 3);

        private final short value;

        ChannelType(int value) {
            this.value = (short) value;
        }

        /**
         * Maps a wire code to a channel: 2 gives FACEBOOK, 3 gives ZALO, and every other value, 1
         * included, falls back to SUPPORT.
         */
        public static ChannelType getType(int value) {
            switch (value) {
                case 2:
                    return FACEBOOK;
                case 3:
                    return ZALO;
                default:
                    return SUPPORT;
            }
        }

        public short getValue() {
            return value;
        }
    }

    public enum RequestType {
        NORMAL((short) 0),
        TRANSFER((short) 1);

        private final short value;

        RequestType(int value) {
            this.value = (short) value;
        }

        /**
         * Only 1 maps to TRANSFER; any other code, unknown ones included, is treated as NORMAL.
         */
        public static RequestType getType(int value) {
            switch (value) {
                case 1:
                    return TRANSFER;
                default:
                    return NORMAL;
            }
        }

        public short getValue() {
            return value;
        }
    }
}
