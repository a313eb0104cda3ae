// Alias of the statics of androidx.appcompat.app.AppCompatDelegate; reading defaults initialises it.
package common;

import androidx.appcompat.app.AppCompatDelegate;

public final class CompatSettings {
    public static final int defaults = AppCompatDelegate.getDefaultNightMode();

    private CompatSettings() {
    }
}
