// Alias of kotlin.text.Regex (a = its java.util.regex.Pattern).
package xg;

public final class d implements java.io.Serializable {
    public final java.util.regex.Pattern a;

    public d(String pattern) {
        this.a = java.util.regex.Pattern.compile(pattern);
    }
}
