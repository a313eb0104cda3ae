/*
 * Immutable search hit for a retail medical product, with its id, name, url, numeric price and
 * display price. AppSearchFunctionGroup turns each instance into a MedicalProductItem.
 */
package vn.fenmelio.velsaren.model.appsearch;

import l6.ParcelHelper;

public final class AppSearchFuncMedicalProduct {
    private final int productId;
    private final String productName;
    private final float price;
    private final String priceDisplay;
    private final String url;

    /**
     * Unlike the other search hit types, url is in the checked set here, together with productName
     * and priceDisplay.
     */
    public AppSearchFuncMedicalProduct(int productId, String productName, String url, float price, String priceDisplay) {
        ParcelHelper.checkNotNullParameters(productName, "productName", url, "url", priceDisplay, "priceDisplay");
        this.productId = productId;
        this.productName = productName;
        this.url = url;
        this.price = price;
        this.priceDisplay = priceDisplay;
    }

    public final float getPrice() {
        return this.price;
    }

    public final String getPriceDisplay() {
        return this.priceDisplay;
    }

    public final int getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getUrl() {
        return this.url;
    }
}
