/*
 * Supplies Lottie with a color filter that tints animation content in the theme's primary color.
 * The color is read from AppSettings again on every getValue call rather than stored. The ten
 * shared instances differ only by type: types 4 and 5 blend with SRC_IN, and every other type
 * blends with SRC_ATOP.
 */
package bootstrap;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import config.AppSettings;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ColorFilterFactory implements SimpleLottieValueCallback<ColorFilter> {
    public static final ColorFilterFactory colorFilter0 = new ColorFilterFactory(0);
    public static final ColorFilterFactory colorFilter1 = new ColorFilterFactory(1);
    public static final ColorFilterFactory colorFilter2 = new ColorFilterFactory(2);
    public static final ColorFilterFactory colorFilter3 = new ColorFilterFactory(3);
    public static final ColorFilterFactory colorFilter4 = new ColorFilterFactory(4);
    public static final ColorFilterFactory colorFilter5 = new ColorFilterFactory(5);
    public static final ColorFilterFactory colorFilter6 = new ColorFilterFactory(6);
    public static final ColorFilterFactory colorFilter7 = new ColorFilterFactory(7);
    public static final ColorFilterFactory colorFilter8 = new ColorFilterFactory(8);
    public static final ColorFilterFactory colorFilter9 = new ColorFilterFactory(9);

    /**
     * Selects the blend mode in getValue; any value above 8 takes the default branch.
     */
    public final int type;

    /**
     * Builds a new filter on every call. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse, and the cast throws ClassCastException if primaryColor holds
     * something other than a String. The theme value must therefore be a valid color string such
     * as #RRGGBB or #AARRGGBB.
     */
    public final PorterDuffColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        switch (this.type) {
            case 0:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            case 1:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            case 2:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            case 3:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            // SRC_IN and SRC_ATOP give the same result for an opaque color and differ only when
            // primaryColor carries alpha. For #80FF0000 over an opaque white pixel, SRC_IN yields
            // red at half alpha, while SRC_ATOP keeps the pixel opaque and mixes it to about
            // #FF8080.
            case 4:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_IN
                );
            case 5:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_IN
                );
            case 6:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            case 7:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            case 8:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
            default:
                return new PorterDuffColorFilter(
                        Color.parseColor((String) AppSettings.theme.style.primaryColor),
                        PorterDuff.Mode.SRC_ATOP
                );
        }
    }

    /**
     * Any int is accepted; the shared constants cover 0 to 9.
     */
    public ColorFilterFactory( int type ) {
        this.type = type;
    }
}
