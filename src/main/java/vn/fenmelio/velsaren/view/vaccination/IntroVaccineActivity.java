/*
 * A single-button introduction that goes on to VaccinationActivity and closes itself.
 */
package vn.fenmelio.velsaren.view.vaccination;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import vn.fenmelio.velsaren.ai.R;

/**
 * Introduction to the vaccination service. Known only from its click handler
 * (selection.SelectClickListener 12): the button goes on to the vaccination screen.
 */
public final class IntroVaccineActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button alone is the whole content view.
        Button start = new Button(this);
        start.setText(R.string.vaccination_intro_start);
        start.setOnClickListener(view -> onIntroClick(this, view));
        setContentView(start);
    }

    public static void onIntroClick(IntroVaccineActivity activity, View view) {
        VaccinationActivity.start(activity);
        // Finishing means back from the vaccination screen skips this introduction.
        activity.finish();
    }
}
