/*
 * A StringBuilder keeps its contents between uses, so each user must reset its length before
 * building new text.
 */
package shared;

public final class Constants {
    /** One builder shared by callers that assemble text. */
    public static final StringBuilder sharedBuilder = new StringBuilder();

    private Constants() {
    }
}
