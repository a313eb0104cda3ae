package vn.fenmelio.velsaren.view.wallet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.BaseActivity;
import app.wallet.WalletViewModel;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Transaction;

/** A wallet transaction opened by id ("transactionId"), shown by TransactionDetailFragment. */
public final class DetailTransactionActivity extends BaseActivity {

    public static void launch(Context context, int transactionId) {
        context.startActivity(new Intent(context, DetailTransactionActivity.class).putExtra("transactionId", transactionId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState != null) return;
        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        viewModel.getTransactionResult().observe(this, value -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.main, TransactionDetailFragment.Companion.newInstance((Transaction) value))
                .commit());
        viewModel.getError().observe(this, error -> finish());
        viewModel.loadTransaction(getIntent().getIntExtra("transactionId", 0));
    }
}
