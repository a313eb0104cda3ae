/*
 * Callback for countdown state changes and per-tick progress values.
 */
package app.countdown;

public interface ProgressListener {
    void onStateChanged(boolean view, int showProgress);

    void onTick(int progress);
}
