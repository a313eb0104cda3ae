/*
 * Opens a doctor profile by hosting a DoctorInfoFragment in a fragment container. Callers go
 * through the static Companion launcher, whose two methods write intent extras under fixed keys.
 * onCreate reads the same keys back, fills in defaults for any that are missing and passes the
 * values to the fragment factory. The key strings must stay identical on both sides, or values
 * quietly fall back to their defaults.
 */
package vn.fenmelio.velsaren.view.doctor.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.click.BaseActivity;

import app.adapter2.Helpers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.private_client.DataCaseEnterprise;

public final class DoctorProfileActivity extends BaseActivity {


    /**
     * Single shared Launcher instance; its constructor that takes a DefaultConstructorMarker
     * ignores the marker and calls the private one.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Puts in every extra that onCreate reads; the DataCaseEnterprise goes under the key
         * "canUseBriveVelFree", where onCreate reads it back as a Parcelable.
         */
        public final void startWithVoucher(Context context, String str, int i, String str2, int i2, boolean z, DataCaseEnterprise dataCaseEnterprise) {
            Helpers.checkParameter(context, "context");
            Helpers.checkParameter(str, "doctorCode");
            Helpers.checkParameter(str2, "voucherCode");
            context.startActivity(
                new Intent(context, DoctorProfileActivity.class)
                    .putExtra("doctor", str)
                    .putExtra("voucher", str2)
                    .putExtra("promoId", i)
                    .putExtra("medId", i2)
                    .putExtra("isP2pActivated", z)
                    .putExtra("canUseBriveVelFree", dataCaseEnterprise)
            );
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Puts only the doctor code, so onCreate then sees promoId 0, an empty voucher, medId 0,
         * isP2pActivated false and a null DataCaseEnterprise. A null str is not rejected here and
         * also reaches onCreate as an empty string.
         */
        public final void start(Context context, String str) {
            Helpers.checkParameter(context, "context");
            context.startActivity(
                new Intent(context, DoctorProfileActivity.class)
                    .putExtra("doctor", str)
            );
        }
    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_container);
        DoctorInfoFragment.Companion companion = DoctorInfoFragment.Companion;
        // A missing or null doctor extra becomes an empty string, so the fragment factory always
        // gets a non-null code; the voucher below is handled the same way.
        String stringExtra = getIntent().getStringExtra("doctor");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // getIntExtra returns the given default 0 when the key is absent, and the same holds for
        // medId below.
        int intExtra = getIntent().getIntExtra("promoId", 0);
        String stringExtra2 = getIntent().getStringExtra("voucher");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        DoctorInfoFragment fragment = companion.newInstance(
            stringExtra,
            intExtra,
            stringExtra2,
            getIntent().getIntExtra("medId", 0),
            getIntent().getBooleanExtra("isP2pActivated", false),
            (DataCaseEnterprise) getIntent().getParcelableExtra("canUseBriveVelFree")
        );
        // A non-null bundle means the activity is being recreated.
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // add is used here only on first creation; with saved state the system restores the
        // fragment itself.
        transaction.add(R.id.fragmentContainerView, fragment, null);
        transaction.commit();
    }
}
