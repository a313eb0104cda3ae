// Stands in for the PayMe wallet SDK's theme (not served by any registry): the app's primary colour
// and which KYC sheet follows the photo step.
package config;

import android.graphics.drawable.GradientDrawable;

public final class ThemeSettings {
    public final Style style = new Style();
    public boolean useKycSheet;
    public boolean useLegacySheet;

    public static final class Style {
        public Object primaryColor = "#1565C0";
        public Object background = new GradientDrawable();
    }
}
