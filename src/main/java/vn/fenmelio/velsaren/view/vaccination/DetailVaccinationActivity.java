/*
 * Gives the vaccination detail screen a static back handler that takes the activity as its
 * argument.
 */
package vn.fenmelio.velsaren.view.vaccination;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A vaccination's detail screen. Known only from its click handler
 * (selection.SelectClickListener 11), its back button.
 */
public final class DetailVaccinationActivity extends AppCompatActivity {
    public static void onDetailVaccinationClick(DetailVaccinationActivity activity, View view) {
        // Uses the normal back path, not finish.
        activity.onBackPressed();
    }
}
