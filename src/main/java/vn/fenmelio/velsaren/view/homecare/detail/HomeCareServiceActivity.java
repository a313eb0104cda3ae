/*
 * Shows the detail screen for one home-care product. Companion.start packs the product into the
 * launching Intent under the key "data", and getProduct reads it back from that same key. onCreate
 * sets the container layout and places a HomeCareDetailFragment only on a fresh start.
 */
package vn.fenmelio.velsaren.view.homecare.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import app.homecare.HomeCareDetailFragment;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;

import app.enums.AppScreen;

/// <summary>
/// Màn hình chi tiết dịch vụ homecare
/// </summary>
public final class HomeCareServiceActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /** The form Kotlin callers use (a Java Companion field is not reachable from Kotlin). */
    public static void start(Activity activity, HomeCareProduct service) {
        Companion.start(activity, service);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_container);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // getClass on the manager throws NullPointerException if getSupportFragmentManager
        // returned null, so this acts as a null check.
        supportFragmentManager.getClass();
        // A non-null bundle means the activity is being recreated; the FragmentManager restores
        // the fragment it already held, so creating another here would add a duplicate.
        if (bundle != null) return;
        final a_2 homeCareActivity = new a_2(supportFragmentManager);
        // Adds HomeCareDetailFragment into fragmentContainerView on first create, with no tag; the
        // final argument 1 is passed through as given.
        homeCareActivity.f(R.id.fragmentContainerView, new HomeCareDetailFragment(), null, 1);
        homeCareActivity.k();
    }

    public final HomeCareProduct getProduct() {
        // Returns null if the Intent has no "data" extra, as when the activity is launched without
        // Companion.start.
        return (HomeCareProduct) getIntent().getParcelableExtra("data");
    }

    public static final class Companion {

        public final void start(Activity activity, HomeCareProduct service) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(service, "service");
            final Intent intent = new Intent(activity, HomeCareServiceActivity.class);
            final Bundle bundle = new Bundle();
            // The key must match the one read in getProduct.
            bundle.putParcelable("data", service);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.DETAIL_HOMECARE;
    }
}
