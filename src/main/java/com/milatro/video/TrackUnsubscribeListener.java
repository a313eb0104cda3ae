package com.milatro.video;

import com.milatro.listener.StatusListener;

/** Outcome of unsubscribing from a removed remote track; nothing waits for it. */
public final class TrackUnsubscribeListener extends StatusListener {
}
