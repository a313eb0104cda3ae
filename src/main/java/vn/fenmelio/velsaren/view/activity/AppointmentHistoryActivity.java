package vn.fenmelio.velsaren.view.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The appointment history screen. ActivityLiveDataObserver cases 0 and 1 observe its loading and
 * error streams with handlers that keep no screen, so they drop the value.
 */
public final class AppointmentHistoryActivity extends AppCompatActivity {
    public static void showLoading(Boolean loading) {
    }

    public static void showError(Throwable error) {
    }
}
