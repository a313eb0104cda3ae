/*
 * Stores a locale choice and a follow-system flag as two separate entries in one private
 * preferences file. getLocale rebuilds the Locale from the stored JSON and falls back to the
 * default given at construction. Both setters write with apply, so a change is visible in memory
 * at once and reaches disk later.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the chosen locale in the "lingver_preference" preferences, as JSON with "language",
 * "country" and "variant", and whether the system locale is followed instead.
 */
public final class LocaleStore {
    private static final String LANGUAGE_KEY = "language_key";
    private static final String FOLLOW_SYSTEM_LOCALE_KEY = "follow_system_locale_key";

    public final SharedPreferences prefs;
    private final Locale defaultLocale;

    public LocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    public Locale getLocale() {
        String saved = prefs.getString(LANGUAGE_KEY, null);
        // Nothing stored, or only whitespace, means no choice has been made yet, so the default is
        // returned.
        if (saved == null || saved.trim().isEmpty()) {
            return defaultLocale;
        }
        try {
            JSONObject json = new JSONObject(saved);
            // A missing key or malformed JSON throws JSONException, which also falls back to the
            // default.
            return new Locale(json.getString("language"), json.getString("country"), json.getString("variant"));
        } catch (JSONException e) {
            return defaultLocale;
        }
    }

    public void setLocale(Locale locale) {
        JSONObject json = new JSONObject();
        try {
            json.put("language", locale.getLanguage());
            json.put("country", locale.getCountry());
            json.put("variant", locale.getVariant());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(LANGUAGE_KEY, json.toString()).apply();
    }

    public boolean isFollowingSystemLocale() {
        // Defaults to false; this flag never changes what getLocale returns.
        return prefs.getBoolean(FOLLOW_SYSTEM_LOCALE_KEY, false);
    }

    public void setFollowingSystemLocale(boolean follow) {
        prefs.edit().putBoolean(FOLLOW_SYSTEM_LOCALE_KEY, follow).apply();
    }
}
