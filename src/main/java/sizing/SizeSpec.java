/*
 * A read-only contract: it declares only getters, so the implementer decides where the values come
 * from.
 */
package sizing;

import android.view.ViewGroup;

/** A size a view animates to: width, height, start and end padding, layout params. */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
