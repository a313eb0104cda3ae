/*
 * Immutable search hit for a marketplace service offered by a collaborator. It carries the
 * product, collaborator and supplier mapping ids, the names, an order count and the prices.
 * AppSearchFunctionGroup builds one ProductItem from each instance, and its subtitle joins the
 * domain name with the order count.
 */
package vn.fenmelio.velsaren.model.appsearch;

import kotlin.jvm.internal.Intrinsics;

public final class AppSearchFuncMkService {
    private final int collaboratorId;
    private final String collaboratorName;
    private final String medicalDomainTypeName;
    private final int mkProductId;
    private final String mkProductName;
    private final float price;
    private final String priceDisplay;
    private final int supplierUserMappingId;
    /**
     * This count is placed in the row subtitle, between the medical domain name and a fixed
     * suffix.
     */
    private final int totalOrdered;
    private final String url;

    /**
     * Four string parameters are null-checked, and url is left unchecked. The ten parameters are
     * positional, and mkProductId, collaboratorId and supplierUserMappingId are three adjacent
     * ints, so swapping two of them still compiles and silently stores the wrong ids.
     */
    public AppSearchFuncMkService(String url, int mkProductId, int collaboratorId, int supplierUserMappingId, String mkProductName, String collaboratorName, String medicalDomainTypeName, int totalOrdered, float price, String priceDisplay) {
        Intrinsics.checkNotNullParameter(mkProductName, "mkProductName");
        Intrinsics.checkNotNullParameter(collaboratorName, "collaboratorName");
        Intrinsics.checkNotNullParameter(medicalDomainTypeName, "medicalDomainTypeName");
        Intrinsics.checkNotNullParameter(priceDisplay, "priceDisplay");
        this.url = url;
        this.mkProductId = mkProductId;
        this.collaboratorId = collaboratorId;
        this.supplierUserMappingId = supplierUserMappingId;
        this.mkProductName = mkProductName;
        this.collaboratorName = collaboratorName;
        this.medicalDomainTypeName = medicalDomainTypeName;
        this.totalOrdered = totalOrdered;
        this.price = price;
        this.priceDisplay = priceDisplay;
    }

    public final int getCollaboratorId() {
        return this.collaboratorId;
    }

    public final String getCollaboratorName() {
        return this.collaboratorName;
    }

    public final String getMedicalDomainTypeName() {
        return this.medicalDomainTypeName;
    }

    public final int getMkProductId() {
        return this.mkProductId;
    }

    public final String getMkProductName() {
        return this.mkProductName;
    }

    public final float getPrice() {
        return this.price;
    }

    public final String getPriceDisplay() {
        return this.priceDisplay;
    }

    public final int getSupplierUserMappingId() {
        return this.supplierUserMappingId;
    }

    public final int getTotalOrdered() {
        return this.totalOrdered;
    }

    public final String getUrl() {
        return this.url;
    }
}
