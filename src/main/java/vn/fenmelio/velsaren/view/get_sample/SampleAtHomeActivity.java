/*
 * Shows the activity_sample_at_home layout after BaseActivity's own creation steps have run.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.os.Bundle;

import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.ai.R;

public final class SampleAtHomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_at_home);
    }
}
