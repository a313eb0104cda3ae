/*
 * A single, eagerly created holder of three settings. Each field is volatile, so a value set on a
 * loading thread is seen by readers without locks, but the three values are not updated together.
 */
package config;

/**
 * App-wide display/payment settings read by banners (height = width * bannerRatio), the payment
 * method list (hide the VelsaRen wallet) and the settings sheet (restricted mode hides the user
 * guide). Holds the values in effect; whoever loads the app configuration sets them.
 */
public final class AppConfigHolder {

    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    /**
     * Defaults to 0.5 until it is configured, so a banner 1080 pixels wide is 540 pixels tall; any
     * value is accepted.
     */
    private volatile double bannerRatio = 0.5d;
    /**
     * Both flags default to false, so the wallet is shown and the guide is visible.
     */
    private volatile boolean hideVelsaRenPayment;
    private volatile boolean restricted;

    private AppConfigHolder() {
    }

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public double getBannerRatio() {
        return bannerRatio;
    }

    public void setBannerRatio(double bannerRatio) {
        this.bannerRatio = bannerRatio;
    }

    public boolean hideVelsaRenPayment() {
        return hideVelsaRenPayment;
    }

    public void setHideVelsaRenPayment(boolean hide) {
        this.hideVelsaRenPayment = hide;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }
}
