package app.address;

/**
 * Base of the result states posted to the address LiveData.
 */
public abstract class AddressOp {
    /**
     * The no-argument constructor is private, so every subclass has to go through the public
     * constructor, which ignores its argument.
     */
    private AddressOp() {
    }

    public AddressOp(pg.e_2 marker) {
        this();
    }
}
