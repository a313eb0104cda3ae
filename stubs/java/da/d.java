// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder (R8 name da.d;
// Firebase is not served from Maven Central): a = minimumFetchIntervalInSeconds.
package da;

public final class d {
    public long a = 43200;
}
