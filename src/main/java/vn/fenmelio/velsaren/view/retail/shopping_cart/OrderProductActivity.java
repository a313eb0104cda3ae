/*
 * Hosts the order fragment. It reads the customer address id from the launching intent and, on
 * first creation only, places a new fragment built with that id into the container view.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.ui.click.BaseActivity;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;

public final class OrderProductActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        Intent intent = getIntent();
        // Falls back to -1 when there is no intent or the extra is absent.
        int customerAddressId = intent != null ? intent.getIntExtra("CustomerAddressId", -1) : -1;
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        a_2 transaction = LayoutInflaterUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        // operation 1 adds the fragment to the container
        transaction.f(R.id.fragmentContainerView, OrderProductFragment.companion.newInstance(customerAddressId), null, 1);
        transaction.k();
    }
}
