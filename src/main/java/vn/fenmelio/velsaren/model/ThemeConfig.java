/*
 * Holds the theme's image URLs: a launch screen, an Android icon and, for five tabs numbered 0 to
 * 4, a normal and an active icon each. All twelve values are required strings, set once in the
 * constructor and only read afterwards through getters.
 */
package vn.fenmelio.velsaren.model;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeConfig {
    private final String cFBundleIconAndroid;
    private final String launchScreenURL;
    private final String tab0IconActiveURL;
    private final String tab0IconURL;
    private final String tab1IconActiveURL;
    private final String tab1IconURL;
    private final String tab2IconActiveURL;
    private final String tab2IconURL;
    private final String tab3IconActiveURL;
    private final String tab3IconURL;
    private final String tab4IconActiveURL;
    private final String tab4IconURL;

    /**
     * Arguments run launch screen first, then each tab's normal and active URL in tab order, then
     * the Android icon last. This differs from the field order, so positional callers must follow
     * this signature.
     */
    public ThemeConfig(String launchScreenURL, String tab0IconURL, String tab0IconActiveURL, String tab1IconURL, String tab1IconActiveURL, String tab2IconURL, String tab2IconActiveURL, String tab3IconURL, String tab3IconActiveURL, String tab4IconURL, String tab4IconActiveURL, String cFBundleIconAndroid) {
        // Each argument is null-checked in order before any assignment, so the first null one
        // throws and names that parameter.
        Intrinsics.checkNotNullParameter(launchScreenURL, "launchScreenURL");
        Intrinsics.checkNotNullParameter(tab0IconURL, "tab0IconURL");
        Intrinsics.checkNotNullParameter(tab0IconActiveURL, "tab0IconActiveURL");
        Intrinsics.checkNotNullParameter(tab1IconURL, "tab1IconURL");
        Intrinsics.checkNotNullParameter(tab1IconActiveURL, "tab1IconActiveURL");
        Intrinsics.checkNotNullParameter(tab2IconURL, "tab2IconURL");
        Intrinsics.checkNotNullParameter(tab2IconActiveURL, "tab2IconActiveURL");
        Intrinsics.checkNotNullParameter(tab3IconURL, "tab3IconURL");
        Intrinsics.checkNotNullParameter(tab3IconActiveURL, "tab3IconActiveURL");
        Intrinsics.checkNotNullParameter(tab4IconURL, "tab4IconURL");
        Intrinsics.checkNotNullParameter(tab4IconActiveURL, "tab4IconActiveURL");
        Intrinsics.checkNotNullParameter(cFBundleIconAndroid, "cFBundleIconAndroid");
        this.launchScreenURL = launchScreenURL;
        this.tab0IconURL = tab0IconURL;
        this.tab0IconActiveURL = tab0IconActiveURL;
        this.tab1IconURL = tab1IconURL;
        this.tab1IconActiveURL = tab1IconActiveURL;
        this.tab2IconURL = tab2IconURL;
        this.tab2IconActiveURL = tab2IconActiveURL;
        this.tab3IconURL = tab3IconURL;
        this.tab3IconActiveURL = tab3IconActiveURL;
        this.tab4IconURL = tab4IconURL;
        this.tab4IconActiveURL = tab4IconActiveURL;
        this.cFBundleIconAndroid = cFBundleIconAndroid;
    }

    /**
     * The getter name upper-cases the field's leading letter, so cFBundleIconAndroid reads as
     * getCFBundleIconAndroid.
     */
    public final String getCFBundleIconAndroid() {
        return this.cFBundleIconAndroid;
    }

    public final String getLaunchScreenURL() {
        return this.launchScreenURL;
    }

    /**
     * Tab getters come in pairs, Active and plain. Neither falls back to the other, and both are
     * non-null because the constructor requires them.
     */
    public final String getTab0IconActiveURL() {
        return this.tab0IconActiveURL;
    }

    public final String getTab0IconURL() {
        return this.tab0IconURL;
    }

    public final String getTab1IconActiveURL() {
        return this.tab1IconActiveURL;
    }

    public final String getTab1IconURL() {
        return this.tab1IconURL;
    }

    public final String getTab2IconActiveURL() {
        return this.tab2IconActiveURL;
    }

    public final String getTab2IconURL() {
        return this.tab2IconURL;
    }

    public final String getTab3IconActiveURL() {
        return this.tab3IconActiveURL;
    }

    public final String getTab3IconURL() {
        return this.tab3IconURL;
    }

    public final String getTab4IconActiveURL() {
        return this.tab4IconActiveURL;
    }

    /**
     * Tab 4 is the highest index. No getter takes a tab number, so callers pick the getter for
     * each tab.
     */
    public final String getTab4IconURL() {
        return this.tab4IconURL;
    }
}
