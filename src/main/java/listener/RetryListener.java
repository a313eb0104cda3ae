/*
 * A single-method callback with no arguments; the implementer starts the reload itself.
 */
package listener;

/**
 * Told when the user asks to load the ratings again (DoctorServicesRatingActivity, through
 * app.ui.rating.RatingActivityCallbacks).
 */
public interface RetryListener {
    void onRatingRetry();
}
