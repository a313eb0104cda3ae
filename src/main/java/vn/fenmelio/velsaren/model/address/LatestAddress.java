/*
 * Immutable pair of a business type string and a customer address id; the constructor rejects a
 * null business type, and both getters return the stored values unchanged.
 */
package vn.fenmelio.velsaren.model.address;

import kotlin.jvm.internal.Intrinsics;

public final class LatestAddress {
    private final String businessType;
    private final int customerAddressId;

    public LatestAddress(String businessType, int customerAddressId) {
        Intrinsics.checkNotNullParameter(businessType, "businessType");
        this.businessType = businessType;
        this.customerAddressId = customerAddressId;
    }

    public final String getBusinessType() {
        return this.businessType;
    }

    public final int getCustomerAddressId() {
        return this.customerAddressId;
    }
}
