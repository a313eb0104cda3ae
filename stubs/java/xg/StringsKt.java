// Alias of kotlin.text.StringsKt.
package xg;

public final class StringsKt {
    private StringsKt() {}

    public static CharSequence trim(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
}
