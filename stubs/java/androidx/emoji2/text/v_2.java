// Alias of com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config, not served on Maven
// Central; R8 placed it in this package): the settings a config.SettingsBuilder built.
package androidx.emoji2.text;

public final class v_2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public v_2(config.SettingsBuilder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
