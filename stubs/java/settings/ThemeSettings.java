// Stands in for the PayMe wallet SDK's theme and KYC-step flags (not served by any registry); the
// colours are the app's primary colour.
package settings;

import android.graphics.drawable.GradientDrawable;

public final class ThemeSettings {
    public final DrawableHolder kycBackground = new DrawableHolder();
    public Object primaryColor = "#1565C0";
    public boolean summaryEnabled;
    public boolean pictureEnabled = true;
    public boolean videoOrSheet;

    public static final class DrawableHolder {
        public Object drawable = new GradientDrawable();
    }
}
