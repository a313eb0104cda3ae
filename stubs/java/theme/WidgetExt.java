// Stands in for the PayMe wallet SDK's widget theming (not served by any registry): shows an icon
// tinted with the SDK's primary colour (mask: which default arguments the caller left out).
package theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public final class WidgetExt {
    private WidgetExt() {
    }

    public static void applyColorChange(Context context, ImageView view, int drawableRes, int mask) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(Color.parseColor(AppSettings.current.primaryColor), PorterDuff.Mode.SRC_ATOP);
        }
        view.setImageDrawable(drawable);
    }
}
