/*
 * Reacts to the two GuideTransferDialog callbacks for a ChatFragment. onConfirm does nothing,
 * while onCancel2 opens UserPaymentGuideline with an intent built by its companion, passing the
 * stored guidelineId along.
 */
package chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.popup.GuideTransferDialog;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline;

public final class MarketPlaceNavigator implements GuideTransferDialog.GuideTransferCallback {
    public final ChatFragment fragment;
    public final Integer guidelineId;

    @Override
    public final void onConfirm() {}

    public MarketPlaceNavigator(ChatFragment fragment, Integer num) {
        this.fragment = fragment;
        this.guidelineId = num;
    }

    @Override
    public final void onCancel2() {
        UserPaymentGuideline.Companion companion = UserPaymentGuideline.companion;
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the callback fires.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        fragment.startActivity(companion.createIntent(requireActivity, true, "MarketPlace", "0", true, this.guidelineId));
    }
}
