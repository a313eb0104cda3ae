/*
 * A mutable holder read once by the CacheStore constructor; later changes do not affect a built
 * store.
 */
package fh;

/**
 * Settings for a CacheStore; diskCache may stay null for a client without a cache.
 */
public final class CacheBuilder {
    public DiskCache diskCache;
}
