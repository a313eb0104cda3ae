// Stands in for the PayMe wallet SDK's theme store (not served by any registry): the button styles
// of its widgets, in the app's primary colour.
package theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class AppSettings {
    public static final AppSettings current = new AppSettings();

    public final String primaryColor = "#1565C0";
    public final ButtonStyle button = new ButtonStyle();

    public static final class ButtonStyle {
        public final Drawable primaryBackground = rounded(0xFF1565C0, 0);
        public final Drawable secondaryBackground = rounded(0xFFFFFFFF, 0xFF1565C0);
        public final String secondaryTextColor = "#1565C0";

        private static Drawable rounded(int fill, int stroke) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(40f);
            drawable.setColor(fill);
            if (stroke != 0) {
                drawable.setStroke(2, stroke);
            }
            return drawable;
        }
    }
}
