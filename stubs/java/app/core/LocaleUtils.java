// Stands in for Lingver's configuration locale helper (com.github.YarikSOffice:lingver, not served):
// the first locale of a configuration.
package app.core;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocaleFromConfig(Configuration configuration) {
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }
}
