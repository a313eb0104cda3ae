/*
 * Forwards a click to one of three RenmeRixActivity bridge methods, picked by the action given at
 * construction.
 */
package renmerix;

import android.view.View;

import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity;

/**
 * One listener type for several views of RenmeRixActivity. action 0 is back, 1 is call, and
 * any other value is favorite.
 */
public final class CovidClickListener
        implements View.OnClickListener {
    public final int action;
    public final RenmeRixActivity activity;

    /**
     * Arguments come activity first and action second, unlike CategoryClickListener, which takes
     * the action first.
     */
    public CovidClickListener(final RenmeRixActivity obj, final int n) {
        this.action = n;
        this.activity = obj;
    }

    @Override
    public final void onClick(final View view) {
        // The listener holds the activity strongly for as long as the view keeps the listener.
        final RenmeRixActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                RenmeRixActivity.onBackClickBridge(this$0, view);
                break;
            }
            case 1: {
                RenmeRixActivity.onCallClickBridge(this$0, view);
                break;
            }
            default: {
                RenmeRixActivity.onFavoriteClickBridge(this$0, view);
                break;
            }

        }
    }
}
