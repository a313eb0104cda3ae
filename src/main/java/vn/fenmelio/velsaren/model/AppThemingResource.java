/*
 * Theme bundle read from JSON, pairing a required name with optional view and theme settings. Gson
 * maps the JSON keys viewConfig and themeConfig onto the shorter field names.
 */
package vn.fenmelio.velsaren.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppThemingResource {
    private final String name;
    @SerializedName(value = "viewConfig")
    private final ViewConfig viewConf;
    @SerializedName(value = "themeConfig")
    private final ThemeConfig themeConf;

    /**
     * Only name is checked for null; either config may be absent.
     */
    public AppThemingResource(String name, ViewConfig viewConfig, ThemeConfig themeConfig) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.viewConf = viewConfig;
        this.themeConf = themeConfig;
    }

    public final String getName() {
        return this.name;
    }

    public final ThemeConfig getThemeConf() {
        return this.themeConf;
    }

    public final ViewConfig getViewConf() {
        return this.viewConf;
    }
}
