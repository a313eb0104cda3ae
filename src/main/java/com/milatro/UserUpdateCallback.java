/*
 * Finishes a profile update: when the server reports success, the user is written to the local
 * chat database, and only then is the caller's listener told, so the caller finds the stored
 * profile. An error skips the database and is passed straight on, and a null callback is allowed
 * on both paths.
 */
package com.milatro;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.User;

import unnamed.ChatDatabase;

/** The server took the user's new profile: it is stored locally, then the caller is told. */
public final class UserUpdateCallback extends StatusListener {
    private final MilatroClient client;
    private final User user;
    private final StatusListener callback;

    public UserUpdateCallback(MilatroClient client, User user, StatusListener callback) {
        this.client = client;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        ChatDatabase db = ChatDatabase.getInstance(client.context);
        // Insert or update by user id: a profile not yet stored is inserted, and a known one is
        // overwritten.
        if (db.getUser(user.getUserId()) == null) {
            db.insertUser(user);
        } else {
            db.updateUser(user);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(MilatroError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
