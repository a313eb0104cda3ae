/*
 * Gathers static helpers that other code calls instead of repeating small idioms. They inflate a
 * layout through the parent view's context, wrap a FragmentManager in a new transaction object,
 * build strings with StringBuilder and map a streaming JSON reader's token number to its name. The
 * class keeps no state beyond the fixed token-name table and cannot be instantiated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Small shared helpers: row inflation, fragment transactions and text building. */
public final class LayoutInflaterUtils {
    /** Token names of a streaming JSON reader, by their number (1 = BEGIN_ARRAY). */
    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME",
        "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private LayoutInflaterUtils() {
    }

    /** Inflates layoutId with the parent's context into root. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context, while root and attachToRoot decide the
        // layout params and whether the view is added, as with LayoutInflater.inflate.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static androidx.fragment.app.a_2 beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return new androidx.fragment.app.a_2(fragmentManager);
    }

    public static androidx.fragment.app.a_2 newTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return new androidx.fragment.app.a_2(fragmentManager);
    }

    public static StringBuilder builderOf(String text) {
        // String.valueOf turns a null text into the letters "null" instead of throwing, so the
        // builder always starts with some text.
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder buildMessage(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String tokenName(int token) {
        // Tokens count from 1, so token 3 reads TOKEN_NAMES[2], BEGIN_OBJECT; 0, negatives and
        // anything above 10 give the text "null".
        return token >= 1 && token <= TOKEN_NAMES.length ? TOKEN_NAMES[token - 1] : "null";
    }
}
