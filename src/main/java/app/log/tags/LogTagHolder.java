/*
 * Holds a volatile array of StatsCallback sinks and one default sink. setTag writes the given tag
 * into each sink's thread-local holder for the calling thread only, then returns the default sink.
 * The array starts empty, so until it is replaced setTag only returns the default.
 */
package app.log.tags;

import logging.StatsCallback;

import java.util.ArrayList;

public abstract class LogTagHolder {
    public static final StatsCallback defaultSink;
    /**
     * Read once into a local in setTag, so an array replaced mid-loop does not mix old and new
     * sinks.
     */
    public static volatile StatsCallback[] tagSinks;

    static {
        StatsCallback[] sinks = new StatsCallback[]{};
        ArrayList arrayList = new ArrayList();
        LogTagHolder.tagSinks = sinks;
        defaultSink = new StatsCallback(29, 0);
    }

    /**
     * Stores the tag in the thread-local holder of every registered sink.
     */
    public static StatsCallback setTag(String s) {
        StatsCallback[] sinks = tagSinks;
        int count = sinks.length;
        int i = 0;
        while (i < count) {
            StatsCallback statsCallback = sinks[i];
            ((ThreadLocal)statsCallback.tagHolder).set(s);
            ++i;
        }
        // Returned whatever the tag or sink count; a null tag is stored as given.
        return defaultSink;
    }
}
