/*
 * A typed twin of StatusListener: every method is an empty default, and onSuccess receives the
 * request's result.
 */
package com.milatro.messaging.listeners;

import com.milatro.exception.MilatroError;

/** Outcome of a chat/call request that carries a result. */
public abstract class CallbackListener<T> {
    public void onSuccess(T result) {
    }

    public void onError(MilatroError error) {
    }

    public void onProgress(int percent) {
    }
}
