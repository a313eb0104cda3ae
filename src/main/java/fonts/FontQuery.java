/*
 * An immutable description of a downloadable-font request; the fields are set once and the
 * certificates list is stored as passed, not copied.
 */
package fonts;

import java.util.List;

/** A downloadable-font request: provider authority and package, its certificate sets, the query. */
public final class FontQuery {
    public final String authority;
    public final String packageName;
    public final List certificates;
    public final String query;

    public FontQuery(String authority, String packageName, List certificates, String query) {
        this.authority = authority;
        this.packageName = packageName;
        this.certificates = certificates;
        this.query = query;
    }
}
