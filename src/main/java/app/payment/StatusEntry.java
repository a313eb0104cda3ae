/*
 * Holds a key, a value and an enabled flag; the constructor overwrites the field defaults, so key
 * and value end up null if null is passed.
 */
package app.payment;

public final class StatusEntry {
    public Boolean enabled = Boolean.FALSE;
    public String key = "";
    public String value = "";

    public StatusEntry(String str, String str2, boolean z) { // Constructor with parameters
        this.key = str;
        this.value = str2;
        this.enabled = Boolean.valueOf(z);
    }
}
