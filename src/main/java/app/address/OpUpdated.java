/*
 * Stateless AddressOp singleton that SetDefaultAddressObserver posts after an update request
 * succeeds.
 */
package app.address;

public final class OpUpdated extends AddressOp {
    public static final OpUpdated instance = new OpUpdated();

    private OpUpdated() {
        super(null);
    }
}
