/*
 * Text and session helpers: one strips combining accent marks from strings, and two report whether
 * a session token is stored, each first running the app initializer and then reading the
 * preferences that UserPreferences holds.
 */
package app.event;

import android.content.SharedPreferences;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.core.AppContext;
import app.core.AppInitializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class AppUtils {
    public static final Regex diacriticPattern = new Regex("\\p{InCombiningDiacriticalMarks}+");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * Decomposes to NFD so an accented letter becomes its base letter plus combining marks, then
     * deletes the marks; for example "é" becomes "e" plus U+0301 and then "e". Null input yields
     * an empty string, and letters with no canonical decomposition are kept.
     */
    public static final String removeDiacritics(String str) {
        if (str == null) {
            return "";
        }
        String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(str, Normalizer.Form.NFD)");
        String stripped = diacriticPattern.toPattern().matcher(normalized).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(stripped, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return stripped;
    }

    /**
     * Runs AppInitializer.initialize first, then treats a null or empty token from getToken as
     * absent.
     */
    public static final boolean hasToken() {
        ArrayList arrayList = UserPreferences.recentItems;
        AppInitializer.initialize(AppContext.get());
        String token = UserPreferences.getToken();
        return !(token == null || token.length() == 0);
    }

    public static final boolean isTokenEmpty() {
        ArrayList arrayList = UserPreferences.recentItems;
        AppInitializer.initialize(AppContext.get());
        SharedPreferences sharedPreferences = UserPreferences.prefs;
        // Reads "token.key" directly, the key getToken uses, and also reports empty when the
        // preferences were never opened.
        String string = sharedPreferences != null ? sharedPreferences.getString("token.key", null) : null;
        return string == null || string.length() == 0;
    }
}
