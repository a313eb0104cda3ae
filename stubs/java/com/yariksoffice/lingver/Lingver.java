// Stand-in for com.yariksoffice.lingver.Lingver (com.github.YarikSOffice:lingver, not served on Maven Central):
// setLocale makes the locale the default and applies it to the given context's and the application's resources.
package com.yariksoffice.lingver;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

public final class Lingver {
    private static final Lingver INSTANCE = new Lingver();
    private Locale locale = Locale.getDefault();

    private Lingver() {
    }

    public static Lingver getInstance() {
        return INSTANCE;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Context context, Locale locale) {
        // Kept in memory only; Lingver also saves it to SharedPreferences so it survives a
        // restart.
        this.locale = locale;
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            update(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources res, Locale locale) {
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
