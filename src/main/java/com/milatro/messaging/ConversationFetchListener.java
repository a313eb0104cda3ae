/*
 * Receives the conversation fetched after a transfer was accepted, hands it to the original
 * caller's callback, then reconciles it with the local ChatDatabase and announces the result as an
 * UPDATE or INSERT change event.
 */
package com.milatro.messaging;

import com.milatro.MilatroClient;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

import unnamed.ChatDatabase;

public final class ConversationFetchListener extends CallbackListener<Conversation> {

    public final TransferAcceptListener parent;

    public ConversationFetchListener(TransferAcceptListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Conversation conversation) {
        // The caller's callback is invoked first, before the database is read or written.
        CallbackListener listener = parent.listener;
        if (listener != null) {
            listener.onSuccess(conversation);
        }
        // Looks up an existing local row for this conversation id under the current user; whether
        // one exists decides between an UPDATE event and inserting plus an INSERT event.
        Conversation oldConversation = ChatDatabase.getInstance(parent.client.context).getConversation(parent.request.getConvId(), parent.client.getUserId());
        MilatroClient client = parent.client;
        ChangeEventListener changeEventListener = client.changeEventListener;
        if (oldConversation != null) {
            if (changeEventListener != null) {
                changeEventListener.onChangeEvent(new MilatroChange<>(MilatroChange.Type.UPDATE, conversation));
            }
        } else {
            // Not stored yet: insert it and keep the local row id
            conversation.dbId = (int) ChatDatabase.getInstance(client.context).insertConversation(conversation);
            if (changeEventListener != null) {
                changeEventListener.onChangeEvent(new MilatroChange<>(MilatroChange.Type.INSERT, conversation));
            }
        }
    }
}
