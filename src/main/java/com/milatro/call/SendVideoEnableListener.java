package com.milatro.call;

import com.milatro.listener.StatusListener;

/** Outcome of telling the room the local video was turned on or off; nothing waits for it. */
public final class SendVideoEnableListener extends StatusListener {
}
