/*
 * Immutable search hit for a home-care service, with its url, name, id, short summary, numeric
 * price and display price. AppSearchFunctionGroup copies the url, name, summary, display price and
 * id, as text, into a HomeCareItem.
 */
package vn.fenmelio.velsaren.model.appsearch;

import l6.ParcelHelper;

public final class AppSearchFuncHomeCare {
    private final float price;
    private final String priceDisplay;
    private final int serviceId;
    private final String serviceName;
    private final String shortSummary;
    private final String url;

    /**
     * serviceName, shortSummary and priceDisplay are handed to the checker in name and value
     * pairs. url is not among them and may be null, so the group converter replaces a null url
     * with an empty string.
     */
    public AppSearchFuncHomeCare(String url, String serviceName, int serviceId, String shortSummary, float price, String priceDisplay) {
        ParcelHelper.checkNotNullParameters(serviceName, "serviceName", shortSummary, "shortSummary", priceDisplay, "priceDisplay");
        this.url = url;
        this.serviceName = serviceName;
        this.serviceId = serviceId;
        this.shortSummary = shortSummary;
        this.price = price;
        this.priceDisplay = priceDisplay;
    }

    public final float getPrice() {
        return this.price;
    }

    public final String getPriceDisplay() {
        return this.priceDisplay;
    }

    public final int getServiceId() {
        return this.serviceId;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final String getShortSummary() {
        return this.shortSummary;
    }

    public final String getUrl() {
        return this.url;
    }
}
