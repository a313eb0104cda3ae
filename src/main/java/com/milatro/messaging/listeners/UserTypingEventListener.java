/*
 * Reports when typing starts and ends, each time naming the conversation and the participant who
 * typed.
 */
package com.milatro.messaging.listeners;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.User;

/** Told when a participant starts or stops typing. */
public interface UserTypingEventListener {
    void onTyping(Conversation conversation, User user);

    void onEndTyping(Conversation conversation, User user);
}
