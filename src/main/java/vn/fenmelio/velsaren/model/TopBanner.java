/*
 * Data for one top banner: text, colors, a background image URL, a ServiceScreen value, a keyword
 * flag with recommendation text, and a screen id. Fields are fixed at construction and only read
 * through getters.
 */
package vn.fenmelio.velsaren.model;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

public final class TopBanner {
    private final String bgColor;
    private final String bgUrl;
    private final String bgV2Color;
    private final String code;
    private final String color;
    private final boolean isKeyword;
    private final String recommendContent;
    private final ServiceScreen screenName;
    private final int serviceScreenId;
    private final String subTitle;
    private final String title;

    /**
     * Eight arguments are null-checked, and bgV2Color is the only nullable reference. isKeyword
     * and serviceScreenId are primitives, so all other reference getters return non-null.
     */
    public TopBanner(String code, String title, String subTitle, String color, String bgColor, String bgV2Color, String bgUrl, ServiceScreen screenName, boolean isKeyword, String recommendContent, int serviceScreenId) {
        // Checks run before assignment, so the first null argument throws naming its parameter and
        // no field is set.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(bgUrl, "bgUrl");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(recommendContent, "recommendContent");
        this.code = code;
        this.title = title;
        this.subTitle = subTitle;
        this.color = color;
        this.bgColor = bgColor;
        this.bgV2Color = bgV2Color;
        this.bgUrl = bgUrl;
        this.screenName = screenName;
        this.isKeyword = isKeyword;
        this.recommendContent = recommendContent;
        this.serviceScreenId = serviceScreenId;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getBgUrl() {
        return this.bgUrl;
    }

    /**
     * May return null, unlike the other color getters.
     */
    public final String getBgV2Color() {
        return this.bgV2Color;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getRecommendContent() {
        return this.recommendContent;
    }

    /**
     * Returns the ServiceScreen value given at construction, never null.
     */
    public final ServiceScreen getScreenName() {
        return this.screenName;
    }

    public final int getServiceScreenId() {
        return this.serviceScreenId;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returned exactly as given. No check ties it to recommendContent, which is required either
     * way.
     */
    public final boolean isKeyword() {
        return this.isKeyword;
    }
}
