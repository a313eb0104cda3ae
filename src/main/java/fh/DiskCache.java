/*
 * Wraps one okhttp3.Cache; CacheStore attaches it to its client, which then stores responses under
 * the directory.
 */
package fh;

import java.io.File;

import okhttp3.Cache;

/**
 * An HTTP disk cache of at most maxSize bytes in directory.
 */
public final class DiskCache {
    public final Cache cache;

    public DiskCache(File directory, long maxSize) {
        this.cache = new Cache(directory, maxSize);
    }
}
