/*
 * Builds one OkHttp client from a CacheBuilder, attaching the disk cache when one is set.
 */
package fh;

import okhttp3.OkHttpClient;

/**
 * An HTTP client whose responses are kept in the builder's disk cache.
 */
public final class CacheStore {
    public final DiskCache diskCache;
    public final OkHttpClient client;

    public CacheStore(CacheBuilder builder) {
        this.diskCache = builder.diskCache;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // With a null diskCache the client is built without a cache, and the diskCache field stays
        // null.
        if (diskCache != null) {
            clientBuilder.cache(diskCache.cache);
        }
        this.client = clientBuilder.build();
    }
}
