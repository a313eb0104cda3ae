/*
 * Immutable entry for an in-app function shown in search results. It holds a url, a name, a
 * subtitle and the ServiceScreen it refers to.
 */
package vn.fenmelio.velsaren.model.appsearch;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

public final class AppSearchFuncService {
    private final String name;
    private final ServiceScreen screenName;
    private final String subTitle;
    private final String url;

    /**
     * name, subTitle and screenName must be non-null, and url may be null. functionConversion
     * copies url, name and subTitle into each ServiceItem but does not copy screenName.
     */
    public AppSearchFuncService(String url, String name, String subTitle, ServiceScreen screenName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.url = url;
        this.name = name;
        this.subTitle = subTitle;
        this.screenName = screenName;
    }

    public final String getName() {
        return this.name;
    }

    public final ServiceScreen getScreenName() {
        return this.screenName;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getUrl() {
        return this.url;
    }
}
