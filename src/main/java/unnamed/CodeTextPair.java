/*
 * Immutable pair holding an integer code and its text.
 */
package unnamed;

public final class CodeTextPair {
    public final int code;
    public final String text;

    public CodeTextPair(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
