/*
 * Shows the payment method groups from the intent as a list and routes taps on them. The groups
 * and the service type go to three helpers that all get the same list. PaymentCallback handles a
 * tapped row and ShowPaymentStatusAction handles a tapped logo. BuildPaymentItemsAction turns the
 * groups into the adapter's rows once, during onCreate.
 */
package vn.fenmelio.velsaren.payment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.PaymentCallback;
import app.payment.ui.PaymentMethodAdapter;
import app.payment5.BuildPaymentItemsAction;
import app.payment5.ShowPaymentStatusAction;
import app.ui.click.BaseActivity;
import unnamed.ClickDispatcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;

/**
 * Lists the payment groups of "listMethod" for a service ("serviceType"). Picking a method
 * answers RESULT_OK with it in "method" (PaymentCallback); a method's logo explains why it is
 * unavailable (ShowPaymentStatusAction).
 */
public final class MethodPaymentAvailableActivity extends BaseActivity {
    public static int initMarker;

    public final PaymentMethodAdapter adapter = new PaymentMethodAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_method_payment_available);
        findViewById(R.id.ivBack).setOnClickListener(new ClickDispatcher(13, this));
        ArrayList<GroupPaymentMethod> groups = getIntent().getParcelableArrayListExtra("listMethod");
        // A missing extra becomes an empty list, so the helpers never get null and the screen
        // simply shows no rows.
        List<GroupPaymentMethod> list = groups != null ? groups : new ArrayList<>();
        String serviceType = getIntent().getStringExtra("serviceType");
        PaymentCallback pick = new PaymentCallback(list, serviceType, this, 5);
        ShowPaymentStatusAction status = new ShowPaymentStatusAction(list, serviceType, this);
        adapter.onItemClick = item -> pick.invoke(item);
        adapter.onLogoClick = item -> status.invoke(item);
        RecyclerView recyclerView = findViewById(R.id.rvMethod);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The row builder runs synchronously here with a null third argument. Its result comes
        // back untyped and is cast to the raw list the adapter shows.
        adapter.submitList((List) new BuildPaymentItemsAction(this, list, null).invokeSuspend(kotlin.Unit.INSTANCE));
    }
}
