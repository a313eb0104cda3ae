/*
 * All methods are empty defaults, so a subclass overrides only the outcomes it cares about.
 */
package com.milatro.listener;

import com.milatro.exception.MilatroError;

/** Outcome of a chat/call request that carries no result. */
public abstract class StatusListener {
    public void onSuccess() {
    }

    public void onError(MilatroError error) {
    }

    public void onProgress(int percent) {
    }
}
