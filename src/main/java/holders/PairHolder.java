/*
 * An immutable pair of untyped values; callers cast first and second themselves.
 */
package holders;

/** Two values held together. */
public final class PairHolder {
    public final Object first;
    public final Object second;

    public PairHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
