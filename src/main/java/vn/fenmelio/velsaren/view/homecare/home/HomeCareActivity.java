/*
 * Opens the home-care list screen. Companion.start launches it with a plain Intent carrying no
 * extras, and onCreate sets its layout and hands a new HomeCareListFragment, with container id
 * R.id.main, to an a_2 built on the support FragmentManager.
 */
package vn.fenmelio.velsaren.view.homecare.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

import homecare2.HomeCareListFragment;

import app.enums.AppScreen;

public final class HomeCareActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /** The form Kotlin callers use (a Java Companion field is not reachable from Kotlin). */
    public static void start(Context context) {
        Companion.start(context);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home_care);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        // Unlike the detail screen, there is no saved-state check here, so this runs on every
        // onCreate, including recreation after a configuration change.
        final a_2 transaction = new a_2(supportFragmentManager);
        transaction.h(R.id.main, new HomeCareListFragment(), null);
        transaction.k();
    }

    public final static class Companion {
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            final Intent intent = new Intent(context, HomeCareActivity.class);
            context.startActivity(intent);
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.HOMECARE_LIST;
    }
}
