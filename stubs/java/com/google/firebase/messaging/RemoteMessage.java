// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served on Maven Central):
// a message's data map and sent time.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final long sentTime;

    /**
     * Takes a map here; Firebase's RemoteMessage is built from a Bundle.
     */
    public RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.sentTime = sentTime;
    }

    public Map<String, String> getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }
}
