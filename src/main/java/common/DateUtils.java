package common;

/** App-wide values kept between screens: the theme (AppThemingResource) that ThemingLoader loaded at start. */
public final class DateUtils {
    public static Object themingResource;

    private DateUtils() {
    }
}
