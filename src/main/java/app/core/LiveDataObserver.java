/*
 * Thin static helpers: observe forwards straight to LiveData.observe, and the four put methods all
 * end in putRequestField, which writes the request id and then one caller-given field into a
 * packet; toBuilder starts a StringBuilder from text.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import unnamed.Packet;

/** Helpers for observing LiveData and for filling signalling request packets. */
public final class LiveDataObserver {
    private LiveDataObserver() {
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        liveData.observe(owner, observer);
    }

    /** Stamps the packet with its request id and puts one field. */
    public static void putRequestField(int requestId, Packet packet, String key, Object value) {
        // The id always goes first under the fixed key "requestId", and every put method here
        // routes through this line, so a change here changes all four.
        packet.putValue(requestId, "requestId");
        packet.putValue(value, key);
    }

    public static void putRequestFields(int requestId, Packet packet, String key, Object value) {
        putRequestField(requestId, packet, key, value);
    }

    public static void putParam(int requestId, Packet packet, String key, Object value) {
        putRequestField(requestId, packet, key, value);
    }

    public static void putPacketValue(int requestId, Packet packet, String key, Object value) {
        putRequestField(requestId, packet, key, value);
    }

    public static StringBuilder toBuilder(String text) {
        // String.valueOf turns null into the text "null", so toBuilder(null) yields a builder
        // holding "null" instead of throwing.
        return new StringBuilder(String.valueOf(text));
    }
}
