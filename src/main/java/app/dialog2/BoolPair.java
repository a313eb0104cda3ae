/*
 * Immutable holder of two boolean values that are fixed at construction.
 */
package app.dialog2;

public final class BoolPair {

    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
