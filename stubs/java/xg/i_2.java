// Alias of kotlin.text.StringsKt (a0 = replace, T = isBlank, K = contains, k0 = trim, M = startsWith, e0 = split).
package xg;

public final class i_2 {
    private i_2() {}

    public static String a0(String text, String oldValue, String newValue, boolean ignoreCase) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase); }
    public static boolean T(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static boolean K(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static CharSequence k0(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static boolean M(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
    public static java.util.List<String> e0(CharSequence text, String[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
}
