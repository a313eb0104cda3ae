/*
 * Immutable holder for one promotional banner's display and navigation data: the constructor
 * stores each of its nine arguments unchanged in a final field, and each getter returns one field
 * as stored, with no validation, parsing or defaults.
 */
package vn.fenmelio.velsaren.view.market_place.model;

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

public final class PromixBanner {
    private final int serviceScreenId;

    private final ServiceScreen screenName;

    private final String redirectObjectContent;

    private final boolean autoSearch;

    private final String backgroundImageURL;

    private final String description;

    private final String title;

    /**
     * Kept as text rather than a number; nothing here parses or checks it.
     */
    private final String showExpiredAfterDays;

    private final String timeExpiredDisplay;


    /**
     * The argument order differs from the field declaration order (image URL and description
     * first, then screen, id, redirect content and flag), so callers must pass values positionally
     * in this order; null strings are accepted and later returned as null.
     */
    public PromixBanner(
            String backgroundImageURL,
            String description,
            ServiceScreen screenName,
            int serviceScreenId,
            String redirectObjectContent,
            boolean autoSearch,
            String title,
            String showExpiredAfterDays,
            String timeExpiredDisplay
    ) {
        this.backgroundImageURL = backgroundImageURL;
        this.description = description;

        this.screenName = screenName;
        this.serviceScreenId = serviceScreenId;
        this.redirectObjectContent = redirectObjectContent;
        this.autoSearch = autoSearch;

        this.title = title;
        this.showExpiredAfterDays = showExpiredAfterDays;
        this.timeExpiredDisplay = timeExpiredDisplay;
    }

    public final boolean getAutoSearch() {
        return autoSearch;
    }
    public final String getBackgroundImageURL() {
        return backgroundImageURL;
    }
    public final String getDescription() {
        return description;
    }
    public final String getRedirectObjectContent() {
        return redirectObjectContent;
    }
    public final ServiceScreen getScreenName() {
        return screenName;
    }
    public final int getServiceScreenId() {
        return serviceScreenId;
    }
    public final String getShowExpiredAfterDays() {
        return showExpiredAfterDays;
    }
    public final String getTimeExpiredDisplay() {
        return timeExpiredDisplay;
    }
    public final String getTitle() {
        return title;
    }
}
