/*
 * Acts as the status listener registered when a transfer request is accepted: a success starts a
 * server fetch of the conversation, handled by ConversationFetchListener, and an error is
 * forwarded to the caller's callback.
 */
package com.milatro.messaging;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.listeners.CallbackListener;

public final class TransferAcceptListener extends StatusListener {

    public final ChatRequest request;
    public final MilatroClient client;
    public final CallbackListener listener;

    public TransferAcceptListener(ChatRequest request, MilatroClient client, CallbackListener listener) {
        super();
        this.request = request;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onError(MilatroError error) {
        // The base handler runs first, then the caller's callback if one was given.
        super.onError(error);
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public final void onSuccess() {
        // Passes this listener as parent, because ConversationFetchListener reads the request,
        // client and caller's callback through it.
        client.getConversationFromServer(request.getConvId(), new ConversationFetchListener(this));
    }
}
