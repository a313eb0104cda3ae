// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served on Maven
// Central): a plain Service; with no messaging server no message or new token is ever delivered to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Null here; Firebase's service binds internally to deliver messages.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
