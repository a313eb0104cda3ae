/*
 * Keeps one shared wrapper around a private SharedPreferences file, created from the application
 * context on the first getInstance call and reused after that. save picks the typed editor call
 * from the value's runtime type, and both get overloads read from the full preference map, so a
 * read returns whatever type was stored.
 */
package vn.fenmelio.milatro;

import android.content.Context;
import android.content.SharedPreferences;

public final class MilatroPrefManager {
    public static final Companion Companion = new Companion();
    private static MilatroPrefManager instance;
    private final Context applicationContext;
    private SharedPreferences sharedPreferences;

    public static MilatroPrefManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the first call's context is used; later calls return the same instance and ignore
         * theirs.
         */
        public final MilatroPrefManager getInstance(Context context) {
            if (MilatroPrefManager.instance == null) {
                Context applicationContext = context.getApplicationContext();
                MilatroPrefManager.instance = new MilatroPrefManager(applicationContext);
            }
            MilatroPrefManager manager = MilatroPrefManager.instance;
            return manager;
        }
    }

    private MilatroPrefManager(Context context) {
        this.applicationContext = context;
        // Every instance reads and writes the one preferences file named by
        // MILATRO_SHARED_PREFERENCES_NAME, opened in private mode (0).
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("connectycube_messenger", 0);
        this.sharedPreferences = sharedPreferences2;
    }

    public final Context getApplicationContext() {
        return this.applicationContext;
    }

    /**
     * A missing key makes no edit at all.
     */
    public final void delete(String str) {
        if (this.sharedPreferences.contains(str)) {
            this.sharedPreferences.edit().remove(str).apply();
        }
    }

    /**
     * Returns t when the key is absent. The cast is unchecked, so a type mismatch throws
     * ClassCastException at the caller's assignment, not here.
     */
    public final <T> T get(String str, T t) {
        Object t2 = this.sharedPreferences.getAll().get(str);
        return t2 != null ? (T) t2 : t;
    }

    /**
     * Enums are stored as their toString text, and null puts nothing but still applies the empty
     * edit. Other types throw: for example, save(key, 1.5) boxes to Double and is rejected.
     */
    public final void save(String str, Object obj) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Number) obj).intValue());
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Number) obj).floatValue());
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Number) obj).longValue());
        } else if (obj instanceof String) {
            edit.putString(str, (String) obj);
        } else if (obj instanceof Enum) {
            edit.putString(str, obj.toString());
        } else if (obj != null) {
            throw new RuntimeException("Attempting to save non-supported preference");
        }
        edit.apply();
    }

    /**
     * Returns null for an absent key.
     */
    public final <T> T get(String str) {
        return (T) this.sharedPreferences.getAll().get(str);
    }
}
