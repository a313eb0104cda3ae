/*
 * Handles GuideTransferDialog callbacks for a NextStepNavigator: onCancel2 opens
 * UserPaymentGuideline for "MarketPlace" with the stored index, and onConfirm does nothing.
 */
package app.marketplace.call;

import android.content.Context;

import app.popup.GuideTransferDialog;

import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline;

// GuideTransferDialog callback that opens the payment guideline screen for the marketplace.
public final class MarketPlaceGuidelineAction implements GuideTransferDialog.GuideTransferCallback {

    public final NextStepNavigator host;

    public final int index;

    public MarketPlaceGuidelineAction(NextStepNavigator host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onCancel2() {
        // The host's activity serves as the context both for building the intent and for starting
        // it.
        Context context = host.activity;
        context.startActivity(UserPaymentGuideline.Companion.createIntent(
                context, true, "MarketPlace", "0", false, index));
    }

    @Override
    public void onConfirm() {
    }
}
