/*
 * A single-method callback; the implementer decides what a tapped tag row does.
 */
package listener;

/**
 * Told when a tag row of app.tags.TagAdapter is tapped: the row's adapter position and its tag.
 */
public interface ErrorListener {
    void onError(int position, String tag);
}
