/*
 * Sets the JVM default locale first. It then rewrites the resources configuration of the given
 * context and of its application context. Any whose configuration already has that locale is
 * skipped.
 */
package localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/** Puts a locale into effect: the default locale and the resources of the context and its app. */
public final class LocaleUpdater {
    public void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        updateResources(context, locale);
        Context appContext = context.getApplicationContext();
        // The application context gets the same update so strings read through it match. It is
        // skipped when null or when it is the same object as context, which was already handled.
        if (appContext != null && appContext != context) {
            updateResources(appContext, locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration current = resources.getConfiguration();
        Locale currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? current.getLocales().get(0) : current.locale;
        // Skipping an unchanged locale avoids a needless updateConfiguration; for example,
        // applying fr to resources already in fr returns at once.
        if (locale.equals(currentLocale)) {
            return;
        }
        // Changed on a copy, so the live configuration is altered only through
        // updateConfiguration.
        Configuration config = new Configuration(current);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A one-entry list replaces the whole list, so any other preferred locales are
            // dropped.
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
