package com.milatro.video;

import com.milatro.listener.StatusListener;

/** Outcome of subscribing to a remote track; the track reports its media itself, so nothing waits for it. */
public final class TrackSubscribeListener extends StatusListener {
}
