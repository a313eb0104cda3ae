// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served on Maven Central).
// There is no messaging server here: the token task fails as it does on a device without Play services,
// so callers take their no-token path. c() = getInstance(), e() = the token task under the R8 names.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public t6.s_2<String> e() {
        return new t6.s_2<>(getToken());
    }
}
