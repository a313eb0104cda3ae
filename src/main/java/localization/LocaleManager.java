/*
 * Keeps the app locale in a LocaleStore and puts it into effect through a LocaleUpdater. A user
 * choice turns off following the system, then stores and applies the locale. A configuration
 * change records the new system locale. While the store follows the system, that locale is stored;
 * otherwise the stored one is applied over it. applyLocale is the one path that both writes the
 * store and updates resources.
 */
package localization;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import support.LocaleStore;

/**
 * The app's locale: the stored one, or the system one while the store follows it. Made once per
 * process by the application, which publishes it in instance.
 */
public final class LocaleManager {
    public static LocaleManager instance;

    public final LocaleStore store;
    private final LocaleUpdater updater;
    /**
     * Starts as the default locale at construction and is replaced by each configuration change.
     */
    public Locale systemLocale = Locale.getDefault();

    public LocaleManager(LocaleStore store, LocaleUpdater updater) {
        this.store = store;
        this.updater = updater;
    }

    /** Stores the locale and puts it into effect. */
    public void applyLocale(Context context, Locale locale) {
        store.setLocale(locale);
        updater.applyLocale(context, locale);
    }

    /** Chooses a locale: the system locale is no longer followed. */
    public void setLocale(Context context, Locale locale) {
        // Cleared before applying, so a later configuration change re-applies this choice instead
        // of the system locale.
        store.setFollowingSystemLocale(false);
        applyLocale(context, locale);
    }

    public Locale getLocale() {
        return store.getLocale();
    }

    /** Each created activity takes the stored locale and retitles itself in it. */
    public void applyForActivity(Activity activity) {
        updater.applyLocale(activity, store.getLocale());
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            // Zero means the activity has no label resource of its own, so the title is left
            // alone.
            if (info.labelRes != 0) {
                activity.setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the current title
        }
    }

    /** A configuration change brings a new system locale; the stored locale is put back. */
    @SuppressWarnings("deprecation")
    public void onConfigurationChanged(Context context, Configuration config) {
        // From API 24 the first entry of the locale list is taken; older versions have a single
        // locale field.
        systemLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
        if (store.isFollowingSystemLocale()) {
            applyLocale(context, systemLocale);
        } else {
            // The store is not written here, so the stored choice survives the system change.
            updater.applyLocale(context, store.getLocale());
        }
    }
}
