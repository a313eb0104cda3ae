/*
 * Collects the two remote config timings in seconds, starting from a 60-second fetch timeout and a
 * 43200-second minimum fetch interval, and each setter returns the builder so that calls can be
 * chained.
 */
package config;

/**
 * Builder of the remote config settings: fetch timeout and minimum fetch interval, in seconds.
 */
public final class SettingsBuilder {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;

    public SettingsBuilder setFetchTimeoutInSeconds(long seconds) {
        // Zero is accepted. A negative value throws before the field is assigned, so a failed call
        // leaves the earlier value in place.
        if (seconds < 0L) {
            throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        this.fetchTimeoutInSeconds = seconds;
        return this;
    }

    public SettingsBuilder setMinimumFetchIntervalInSeconds(long seconds) {
        if (seconds < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
