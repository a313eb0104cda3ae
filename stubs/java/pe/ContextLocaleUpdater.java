// Stands in for Lingver's locale delegate (com.github.YarikSOffice:lingver, not served): hands on to
// the project's localization.LocaleUpdater.
package pe;

import android.content.Context;

import java.util.Locale;

public final class ContextLocaleUpdater {
    private ContextLocaleUpdater() {
    }

    public static void updateLocale(Context context, Locale locale) {
        new localization.LocaleUpdater().applyLocale(context, locale);
    }
}
