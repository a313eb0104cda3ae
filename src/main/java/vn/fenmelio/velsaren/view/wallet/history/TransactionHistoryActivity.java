package vn.fenmelio.velsaren.view.wallet.history;

import android.os.Bundle;

import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;

/** Hosts TransactionHistoryFragment; the details it opens stack on top in the same container. */
public final class TransactionHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, new TransactionHistoryFragment())
                    .commit();
        }
    }
}
