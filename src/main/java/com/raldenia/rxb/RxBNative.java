/*
 * Loads the native library rxbn once, when the class initialises, and records in loaded whether
 * that succeeded.
 */
package com.raldenia.rxb;

public class RxBNative {
    /**
     * False after an UnsatisfiedLinkError.
     */
    public static final boolean loaded;

    static {
        boolean isLoaded = false;

        try {
            System.loadLibrary("rxbn");
            isLoaded = true;
        } catch (UnsatisfiedLinkError ignored) {
        }

        loaded = isLoaded;
    }

    public native int c(Object[] event);
    public native void k(String[] observerEvents);
    public native void s(boolean withSuppressedEvents);
}
