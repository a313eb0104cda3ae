/*
 * Reuses LoginActivity's sign-in, adding only a visible hotline link and what happens after
 * sign-in.
 */
package vn.fenmelio.velsaren.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * The sign-in screen the splash opens when the stored phone number is not known to the server:
 * LoginActivity's phone step, with the hotline offered, going on to MainActivity once signed in.
 */
public final class PhoneNumberActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View hotline = findViewById(R.id.tvHotline);
        hotline.setVisibility(View.VISIBLE);
        hotline.setOnClickListener(view -> onCallClick(this, view));
    }

    /** Dials the hotline, as the OTP screen's "cannot receive the code" does. */
    public static void onCallClick(PhoneNumberActivity activity, View view) {
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")));
    }

    @Override
    protected void onSignedIn() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task drops the sign-in screens, so pressing back in MainActivity does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
