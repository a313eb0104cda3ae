/*
 * Fills a read-only drug-store screen from the parcelable in the intent and wires Back and Call to
 * the static handlers. The store is kept in a field, so the call handler dials the same store the
 * screen shows.
 */
package vn.fenmelio.velsaren.view.pharmacy.v2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pharmacy.PharmacyInfoClickListener;
import app.ui.click.BaseActivity;

import util.ViewUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.DrugStore;

/**
 * Shows the drug store passed under "store": name, address, phone and picture. Back closes the
 * screen; the call button dials the store.
 */
public final class PharmacyInfoActivity extends BaseActivity {
    /**
     * This is null when the extra is missing. The text views then keep their layout content and
     * the call button does nothing.
     */
    private DrugStore store;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_info);
        store = getIntent().getParcelableExtra("store");
        if (store != null) {
            ((TextView) findViewById(R.id.tvName)).setText(store.getName());
            ((TextView) findViewById(R.id.tvAddress)).setText(store.getFullAddress());
            ((TextView) findViewById(R.id.tvPhone)).setText(store.getPhone());
            ViewUtils.loadImage((ImageView) findViewById(R.id.imgAvatar), store.getAvatar(), R.drawable.ic_new_user);
        }
        findViewById(R.id.ivBack).setOnClickListener(new PharmacyInfoClickListener(this, 0));
        findViewById(R.id.btnCall).setOnClickListener(new PharmacyInfoClickListener(this, 1));
    }

    public static void onPrimaryActionClick(PharmacyInfoActivity activity, View view) {
        activity.finish();
    }

    /** Opens the dialer with the store's phone; nothing happens without one. */
    public static void onSecondaryActionClick(PharmacyInfoActivity activity, View view) {
        String phone = activity.store != null ? activity.store.getPhone() : null;
        if (phone != null && !phone.isEmpty()) {
            // ACTION_DIAL only puts the number into the dialer, so no call permission is needed
            // and the user still has to press call. For example, phone "123" becomes tel:123.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
