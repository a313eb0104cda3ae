// Alias of kotlin.text.StringsKt (I, J = toIntOrNull).
package xg;

public final class g_2 {
    private g_2() {}

    public static Integer I(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
    public static Integer J(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }
}
