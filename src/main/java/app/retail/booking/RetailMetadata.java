/*
 * Bundles an optional customer address id with a required DetailRetailData as the input for
 * BookOrderProductContract. equals, hashCode and toString cover both fields, and each handles a
 * null id.
 */
package app.retail.booking;

import kotlin.jvm.internal.Intrinsics;

public final class RetailMetadata {
    private final Integer customerAddressId;
    private final DetailRetailData detailData;

    public RetailMetadata(Integer num, DetailRetailData detailRetailData) {
        // detailData must be non-null, while the address id may be null.
        Intrinsics.checkNotNullParameter(detailRetailData, "detailData");
        this.customerAddressId = num;
        this.detailData = detailRetailData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetailMetadata)) {
            return false;
        }
        RetailMetadata retailMetadata = (RetailMetadata) obj;
        // areEqual is null-safe, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.customerAddressId, retailMetadata.customerAddressId)) {
            return false;
        }
        return Intrinsics.areEqual(this.detailData, retailMetadata.detailData);
    }

    public final Integer getCustomerAddressId() {
        return this.customerAddressId;
    }

    public final DetailRetailData getDetailData() {
        return this.detailData;
    }

    @Override
    public int hashCode() { // When a class defines its own equals(Object),it must also define hashCode() so that objects collide when equal.
        Integer num = this.customerAddressId;
        // A null id counts as 0. For example, id 5 with a detail hash of 38 gives 5*31 + 38 = 193,
        // while a null id with the same detail gives 38.
        return ((num == null ? 0 : num.hashCode()) * 31) + this.detailData.hashCode();
    }

    @Override
    public String toString() {
        return "RetailMetadata(customerAddressId=" + this.customerAddressId + ", detailData=" + this.detailData + ')';
    }
}
