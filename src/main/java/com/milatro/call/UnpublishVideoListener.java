package com.milatro.call;

import com.milatro.listener.StatusListener;

/** Outcome of unpublishing the old local track before a new one is published; nothing waits for it. */
public final class UnpublishVideoListener extends StatusListener {
}
