/*
 * Shows the service order detail layout as a full screen. ServiceOrderDetailDialog.load fills the
 * content view, the same loader the dialog uses, and the close button ends the activity.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.BaseActivity;
import unnamed.ClickDispatcher;
import vn.fenmelio.velsaren.ai.R;

/** Full-screen detail of an assigned service order ("service_order_id"). */
public final class DetailAssignActivity extends BaseActivity {

    /** The close button's click (ClickDispatcher's default case). */
    public static void onHostedClick(DetailAssignActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_service_order_detail);
        View root = findViewById(android.R.id.content);
        findViewById(R.id.btnClose).setOnClickListener(new ClickDispatcher(29, this));
        // A missing service_order_id extra reads as 0, and that 0 is still sent to
        // loadItemHistory.
        ServiceOrderDetailDialog.load(new ViewModelProvider(this), this, root,
                getIntent().getIntExtra("service_order_id", 0));
    }
}
