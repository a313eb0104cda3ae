/*
 * Gives the device id the backend uses. It prefers the Android id and falls back to a random
 * install id, which is made once, cached in a static field and saved in private preferences. All
 * the other getters forward to these two.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

import app.core.AppContext;

/**
 * Identifiers of this device as the backend knows it: the Android id, and an install id made
 * once and kept in the app's preferences.
 */
public final class DeviceIdProvider {
    private static final String PREFS = "device_id";
    /**
     * Once it is set, the value is reused for the rest of the process.
     */
    private static String uniqueId;

    private DeviceIdProvider() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context context = AppContext.get();
        // When there is no context, or the Android id is null or empty, the install id is used
        // instead.
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? getUniqueDeviceId() : id;
    }

    public static String deviceId() {
        return getDeviceId();
    }

    public static String getId() {
        return getDeviceId();
    }

    /** The install id (a random UUID made on first use). */
    public static synchronized String getUniqueDeviceId() {
        if (uniqueId == null) {
            Context context = AppContext.get();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            uniqueId = prefs == null ? null : prefs.getString("uuid", null);
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                // Without a context the UUID is kept only in memory, so the next process creates a
                // new one.
                if (prefs != null) {
                    // apply writes in the background, and the in-memory value is already set, so
                    // this call does not wait for the write.
                    prefs.edit().putString("uuid", uniqueId).apply();
                }
            }
        }
        return uniqueId;
    }

    public static String getEid() {
        return getUniqueDeviceId();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker's name. With manufacturer "Maker", model "Maker One" stays as
        // it is and model "One" becomes "Maker One". The check is case-sensitive.
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }
}
