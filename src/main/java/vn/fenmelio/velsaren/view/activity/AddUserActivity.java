/*
 * Hosts RelativeAddFragment in the container and acts as its listener, turning an added
 * relationship into the activity result.
 */
package vn.fenmelio.velsaren.view.activity;

import android.content.Intent;
import android.os.Bundle;

import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.view.relative.RelativeAddFragment;

/**
 * Adds a relative (RelativeAddFragment) for the patient pickers; the relative created comes back
 * to the caller under "user" with RESULT_OK.
 */
public final class AddUserActivity extends BaseActivity implements RelativeAddFragment.OnRelationshipAddedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        // After a recreation the fragment manager restores the fragment itself. Replacing it again
        // would make a fresh fragment and lose the restored one's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new RelativeAddFragment())
                    .commit();
        }
    }

    @Override
    public void onRelationshipAdded(CustomerRelationship relationship) {
        // Each call replaces the previous result, and the caller receives whichever was set last.
        setResult(RESULT_OK, new Intent().putExtra("user", relationship));
    }
}
