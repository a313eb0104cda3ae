/*
 * Stateless AddressOp singleton. Compare it by identity, since equals is not overridden.
 */
package app.address;

public final class OpLoading extends AddressOp {
    public static final OpLoading instance = new OpLoading();

    private OpLoading() {
        super(null);
    }
}
