/*
 * Fragment that only inflates the redeem-point deposit layout; onViewCreated just calls
 * BaseFragment and adds no bindings or listeners.
 */
package app.view.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.click.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class DepositRedeemPointFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_deposit_redeem_point, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
