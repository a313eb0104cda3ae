/*
 * Takes a raw MilatroChange, so an implementation checks getObjectType before casting the object.
 */
package com.milatro.messaging.listeners;

import com.milatro.messaging.MilatroChange;

/** Told of every change of the client's conversations and messages. */
public interface ChangeEventListener {
    void onChangeEvent(MilatroChange change);
}
