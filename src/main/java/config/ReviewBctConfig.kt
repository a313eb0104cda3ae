/*
 * A lazily created single wrapper around Firebase Remote Config for one boolean flag. Kotlin's
 * default lazy delegate is synchronized, so concurrent first calls share one instance.
 */
package config

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Store-review ("BCT") mode, read from the remote config key "isReviewBct" (default in
 * res/xml/remote_config_defaults.xml).
 */
class ReviewBctConfig private constructor() {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun fetch(): Task<Void> = remoteConfig.fetch()

    /**
     * Reads the current value; when the key has neither a fetched value nor a default, Remote
     * Config returns false.
     */
    fun isReviewBct(): Boolean = remoteConfig.getBoolean("isReviewBct")

    companion object {
        private val shared by lazy { ReviewBctConfig() }

        @JvmStatic
        fun getInstance(): ReviewBctConfig = shared
    }
}
