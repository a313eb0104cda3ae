/*
 * A fixed pair of title and value strings; neither is null-checked, so both may be null.
 */
package vn.fenmelio.velsaren.model;

public final class McInfo {
    private final String title;
    private final String value;

    public McInfo(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }
}
