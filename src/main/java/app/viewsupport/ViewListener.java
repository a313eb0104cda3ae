/*
 * Two-event callback: a change that names the view and a reset that names none.
 */
package app.viewsupport;

import android.view.View;

/** Hears of a watched view: onViewChanged when it changes, onReset when it is reset. */
public interface ViewListener {
    void onViewChanged(View view);

    void onReset();
}
