/*
 * Color strings for views: Def and War variants of button and label backgrounds, plus text,
 * subtitle and view background colors. All eight are required and fixed at construction.
 */
package vn.fenmelio.velsaren.model;

import kotlin.jvm.internal.Intrinsics;

public final class ViewConfig {
    private final String buttonBgDef;
    private final String buttonBgWar;
    private final String labelBgDef;
    private final String labelBgWar;
    private final String textDefColor;
    private final String textSubTitleColor;
    private final String textWarringColor;
    private final String viewBgColor;

    /**
     * Parameter order places textWarringColor before textSubTitleColor, unlike the field
     * declarations, so positional callers must follow the constructor signature. A null for any of
     * the eight throws.
     */
    public ViewConfig(String buttonBgDef, String buttonBgWar, String labelBgDef, String labelBgWar, String textDefColor, String textWarringColor, String textSubTitleColor, String viewBgColor) {
        Intrinsics.checkNotNullParameter(buttonBgDef, "buttonBgDef");
        Intrinsics.checkNotNullParameter(buttonBgWar, "buttonBgWar");
        Intrinsics.checkNotNullParameter(labelBgDef, "labelBgDef");
        Intrinsics.checkNotNullParameter(labelBgWar, "labelBgWar");
        Intrinsics.checkNotNullParameter(textDefColor, "textDefColor");
        Intrinsics.checkNotNullParameter(textWarringColor, "textWarringColor");
        Intrinsics.checkNotNullParameter(textSubTitleColor, "textSubTitleColor");
        Intrinsics.checkNotNullParameter(viewBgColor, "viewBgColor");
        // Strings are stored as given; no parsing or format check happens here, so a malformed
        // color value is kept as is.
        this.buttonBgDef = buttonBgDef;
        this.buttonBgWar = buttonBgWar;
        this.labelBgDef = labelBgDef;
        this.labelBgWar = labelBgWar;
        this.textDefColor = textDefColor;
        this.textWarringColor = textWarringColor;
        this.textSubTitleColor = textSubTitleColor;
        this.viewBgColor = viewBgColor;
    }

    /**
     * Getters return the stored strings unchanged and never null.
     */
    public final String getButtonBgDef() {
        return this.buttonBgDef;
    }

    public final String getButtonBgWar() {
        return this.buttonBgWar;
    }

    public final String getLabelBgDef() {
        return this.labelBgDef;
    }

    public final String getLabelBgWar() {
        return this.labelBgWar;
    }

    public final String getTextDefColor() {
        return this.textDefColor;
    }

    public final String getTextSubTitleColor() {
        return this.textSubTitleColor;
    }

    public final String getTextWarringColor() {
        return this.textWarringColor;
    }

    public final String getViewBgColor() {
        return this.viewBgColor;
    }
}
