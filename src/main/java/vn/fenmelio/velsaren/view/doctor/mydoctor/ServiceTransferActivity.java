/*
 * Shows the payment transfer guide screen, with a title set from a string resource and a back
 * button that closes the activity. It also places a BankTransferInfoFragment, created with true,
 * into the R.id.main container.
 */
package vn.fenmelio.velsaren.view.doctor.mydoctor;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter2.Helpers;

import app.velsaren.listeners.ClickRouter;

import vn.fenmelio.velsaren.ai.R;

public final class ServiceTransferActivity extends AppCompatActivity {

    /**
     * Only finishes the activity; the clicked view is not read.
     */
    private static final void onBackButtonClick(ServiceTransferActivity this$0, View view) {
        Helpers.checkParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Public static entry that forwards to the private back handler with the same arguments.
     */
    public static void handleBackClick(ServiceTransferActivity activity, View view) {
        onBackButtonClick(activity, view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_service_transfer);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.payment_transfer_guide));
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ClickRouter(22, this));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BankTransferInfoFragment fragment = BankTransferInfoFragment.Companion.newInstance(true);

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        // replace runs on every onCreate, including recreation with a saved bundle, so the
        // fragment in R.id.main is swapped for a new instance each time.
        transaction.replace(R.id.main, fragment, null);
        transaction.commit();
    }

}
