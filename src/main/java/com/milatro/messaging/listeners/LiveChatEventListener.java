/*
 * Live-chat callbacks: new and transferred requests, a request handled on another device together
 * with its state, timeouts for answering and for waiting in a queue, and a conversation ended by a
 * given user.
 */
package com.milatro.messaging.listeners;

import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.User;

/** Told of live-chat requests and their ends. */
public interface LiveChatEventListener {
    void onReceiveChatRequest(ChatRequest request);

    void onReceiveTransferChatRequest(ChatRequest request);

    void onHandleOnAnotherDevice(ChatRequest request, ChatRequest.State state);

    void onTimeoutAnswerChat(ChatRequest request);

    void onTimeoutInQueue(Conversation conversation);

    void onConversationEnded(Conversation conversation, User endedBy);
}
