/*
 * Immutable pair of strings; the constructor takes first, then second.
 */
package unnamed;

public final class StringPair {
    public final String second;
    public final String first;

    public StringPair(String f, String s) {
        this.second = s;
        this.first = f;
    }
}
