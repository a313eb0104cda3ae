/*
 * Provides the intent that starts this screen and sets a content view whose navigation graph does
 * the rest. The Companion instance and the static newIntent build the same intent.
 */
package vn.fenmelio.velsaren.view.getsample;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.ai.R;

/**
 * Hosts the sample-at-home services (list, detail, booking) in its navigation graph, optionally
 * opened on a search keyword.
 */
public final class ServiceActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /** The form Kotlin callers use (a Java Companion field is not reachable from Kotlin). */
    public static Intent newIntent(Context context, String keySearch) {
        return Companion.createIntent(context, keySearch);
    }

    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Context context, String keySearch) {
            Intent intent = new Intent(context, ServiceActivity.class);
            // A null keyword is stored as a null extra, which getStringExtra returns as null, so
            // ServiceFragment then fills in no search.
            intent.putExtra("keySearch", keySearch);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation graph starts at ServiceFragment, which reads "keySearch" from this intent.
        setContentView(R.layout.activity_service);
    }
}
