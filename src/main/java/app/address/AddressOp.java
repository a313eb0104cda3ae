/*
 * Common base for the address operation states posted to LiveData by AddressRepository.
 */
package app.address;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AddressOp {
    private AddressOp() {
    }

    public AddressOp(DefaultConstructorMarker marker) {
        this();
    }
}
