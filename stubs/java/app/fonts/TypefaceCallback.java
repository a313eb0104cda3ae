// Stands in for ResourcesCompat.FontCallback as the text helpers receive a loaded font.
package app.fonts;

public interface TypefaceCallback {
    void onTypefaceRetrieved(android.graphics.Typeface typeface);
}
