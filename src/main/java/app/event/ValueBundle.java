/*
 * Plain holder of a key, an optional Integer count and a value; count is fixed after construction
 * while key and value can be reassigned.
 */
package app.event;

public final class ValueBundle {
    public final Integer count;
    public String key;
    public String value;

    public ValueBundle(String key, Integer count, String value) {
        this.key = key;
        this.count = count;
        this.value = value;
    }
}
