/*
 * onClick starts MenuPolicyActivity from the clicked view's context, whichever of the three rows
 * was tapped, so the index never changes where the user lands.
 */
package app.payment5;

import android.view.View;

import vn.fenmelio.velsaren.view.activity.MenuPolicyActivity;

/**
 * Click on one of the payment screen's three policy rows (index 0..2): opens the terms and
 * policies screen, where each policy page can be read.
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final int index;

    public PolicyClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        MenuPolicyActivity.Companion.start(view.getContext());
    }
}
