// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served on Maven
// Central). No config server here: fetch finds nothing new and succeeds, and values are the in-app defaults
// that the application cached from res/xml/remote_config_defaults.xml (remote.RemoteConfigAccess).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import configdata.ConfigContainer;
import remote.RemoteConfigAccess;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public long getLong(String key) {
        String value = getString(key);
        try {
            return value.isEmpty() ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // Firebase also counts "t" and "y" as true; this stub does not.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on");
    }

    public String getString(String key) {
        ConfigContainer defaults;
        try {
            defaults = RemoteConfigAccess.getConfig().defaultsCache.get();
        } catch (IllegalStateException notStarted) {
            defaults = null;
        }
        JSONObject configs = defaults != null ? defaults.configs : null;
        return configs != null ? configs.optString(key, "") : "";
    }
}
