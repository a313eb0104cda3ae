/*
 * Stateless AddressOp singleton that DeleteAddressObserver posts after a successful delete
 * request.
 */
package app.address;

public final class OpDeleted extends AddressOp {
    public static final OpDeleted instance = new OpDeleted();

    private OpDeleted() {
        super(null);
    }
}
