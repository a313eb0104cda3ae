/*
 * Collects stateless static helpers. The scheduler helpers either build a new wrapper or call
 * observeOn, and leave the source as it was. sameSource and the trailing int are accepted but
 * never read. f returns the next running hash, so calls nest field by field. Each toString ender
 * returns the builder's full text.
 */
package com.google.android.material.datepicker;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

import events.MessageEvent;
import io.reactivex.Scheduler;

/**
 * The app's shared static helpers that the build merged under this name: delivering a request's
 * result on a scheduler (s for singles, r for the other sources), data-class hashCode and
 * toString steps, a boolean preference write and the payment message event.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * The request's result is delivered on the scheduler; the request itself is not changed. The
     * result is a df.y, which stands under every Single name the callers use.
     */
    public static <T> rf.h_2<T> s(df.Flow<T> source, Object sameSource, Scheduler scheduler, int unused) {
        // A new rf.h_2 is built on every call, with the scheduler and a fixed third argument of 0.
        return new rf.h_2<>(source, scheduler, 0);
    }

    /**
     * Same as s but for a SingleSource; Java picks between this and the Observable overload by the
     * source's static type.
     */
    public static <T> rf.h_2<T> r(io.reactivex.SingleSource<T> source, Object sameSource, Scheduler scheduler, int unused) {
        return new rf.h_2<>(source, scheduler, 0);
    }

    /** The same for an Observable: its items are delivered on the scheduler. */
    public static <T> df.l_2<T> r(reactive.Observable<T> source, Object sameSource, Scheduler scheduler, int unused) {
        // Unlike s, this calls the source's own observeOn and returns whatever it gives.
        return source.observeOn(scheduler);
    }

    /** One hashCode step: (hash + value's hash) * multiplier; a null value counts 0. */
    public static int f(Object value, int hash, int multiplier) {
        // For example, hash 1, a value whose hash is 5 and multiplier 31 give (1 + 5) * 31 = 186;
        // int overflow wraps without error.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Ends a toString: appends the last value and the closing char. */
    public static String l(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        // Returns the whole builder text, so earlier fields must already be appended; the builder
        // keeps its contents.
        return builder.toString();
    }

    /**
     * Same as l for a String; a null value appends the text null.
     */
    public static String m(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Same as l for any object, which is appended through String.valueOf.
     */
    public static String n(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String o(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Joins four parts onto the builder, in order. */
    public static void z(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** The text of four parts and an int in the middle: a + i + b + j + c. */
    public static String j(String a, int i, String b, int j, String c) {
        // For example, j("a", 1, "b", 2, "c") gives a1b2c.
        return a + i + b + j + c;
    }

    /** Writes one boolean preference through the editor and applies it. */
    public static void u(SharedPreferences prefs, String editorName, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Throws, naming editorName in the message, if edit() gave null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, editorName);
        editor.putBoolean(key, value);
        // apply saves to memory at once and to disk in the background, without the success flag
        // that commit returns.
        editor.apply();
    }

    /** Posts a MessageEvent with the code and message on the bus. */
    public static void t(int code, String message, EventBus bus) {
        // A new event is made on each call, and delivery follows each subscriber's registered
        // thread mode.
        bus.post(new MessageEvent(code, message));
    }

    /** Takes a value the caller only passes on; nothing is kept. */
    public static void y(Object value) {
    }
}
