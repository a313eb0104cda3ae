/*
 * Wraps a list of LatestAddress entries; the constructor rejects a null list, and the getter
 * returns the same list reference that was passed in, not a copy.
 */
package vn.fenmelio.velsaren.model.address;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LatestAddressResponse {
    private final List<LatestAddress> listAddress;

    public LatestAddressResponse(List<LatestAddress> listAddress) {
        Intrinsics.checkNotNullParameter(listAddress, "listAddress");
        this.listAddress = listAddress;
    }

    public final List<LatestAddress> getListAddress() {
        return this.listAddress;
    }
}
