/*
 * Stateless AddressOp singleton that SaveAddressObserver posts after a create request succeeds.
 */
package app.address;

public final class OpSaved extends AddressOp {
    public static final OpSaved instance = new OpSaved();

    private OpSaved() {
        super(null);
    }
}
