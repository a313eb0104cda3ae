/*
 * Starts with extras for page index, page size, case, service invoice and order. On first creation
 * it places an AllProductDetailFragment built from those extras in the host layout.
 */
package vn.fenmelio.velsaren.view.market_place.order_history.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.order_history.AllProductDetailFragment;

/** Hosts AllProductDetailFragment for one bought marketplace service ("inv") or order. */
public final class DetailAllHistoryActivity extends BaseActivity {

    public static void open(Context context, int pageIndex, int pageSize, String case_, int inv, int orderId) {
        context.startActivity(new Intent(context, DetailAllHistoryActivity.class)
                .putExtra("pageIndex", pageIndex)
                .putExtra("pageSize", pageSize)
                .putExtra("case", case_)
                .putExtra("inv", inv)
                .putExtra("orderId", orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // On recreation the fragment manager restores the fragment already placed, so adding
        // another would stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Missing extras fall back to page 0, size 10 and -1 ids; no payment-later data is
            // passed.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, AllProductDetailFragment.newInstance(intent.getIntExtra("pageIndex", 0),
                            intent.getIntExtra("pageSize", 10), null, intent.getStringExtra("case"),
                            intent.getIntExtra("inv", -1), intent.getIntExtra("orderId", -1)))
                    .commit();
        }
    }
}
