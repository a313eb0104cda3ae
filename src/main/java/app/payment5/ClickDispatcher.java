/*
 * Maps each click to one static handler chosen by the route number fixed at construction, so a
 * single listener class can serve many views. Routes 0 to 2 only read
 * PaymentMethodFragment.NO_FLAGS and return. Routes 3 to 16 pass the clicked view to a handler in
 * another class, and any other value, negatives included, goes to WalletFragment.forwardNoOp.
 */
package app.payment5;

import android.view.View;

import app.ui.click.HostedView;
import app.clinical.McTypeGroupAdapter;
import app.listeners.InformationFragment;
import app.marketplace.MarketplaceServiceDetailSheet;
import ui.ratingcomment.NavigationActions;
import app.location.province.FilterDialogFragment;
import vn.CalendarDialogFragment;
import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity;
import vn.fenmelio.velsaren.view.history.history_vaccination.VaccinationDetailDialog;
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;
import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;
import vn.fenmelio.velsaren.view.wallet.WalletFragment;

/**
 * Holds no state besides route, so one instance can be shared by every view that needs the same
 * handler.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Read on every click; any int is accepted, and values without their own case fall to the
     * default branch.
     */
    public final int route;

    public ClickDispatcher(int route) {
        this.route = route;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns at once, so exactly one handler runs per click and it receives the
        // view unchanged.
        switch (route) {
            case 0: {
                // Reading the static field only triggers class initialization.
                int initMarker = PaymentMethodFragment.NO_FLAGS;
                return;
            }
            case 1: {
                // Same as route 0: routes 0, 1 and 2 behave identically and never touch the view.
                int initMarker = PaymentMethodFragment.NO_FLAGS;
                return;
            }
            case 2: {
                int initMarker = PaymentMethodFragment.NO_FLAGS;
                return;
            }
            case 3: {
                HostedView.onRootClick(v);
                return;
            }
            case 4: {
                RenmeRixActivity.hideViewBridge(v);
                return;
            }
            case 5: {
                NavigationActions.onRowClick(v);
                return;
            }
            case 6: {
                NavigationActions.onHeaderClick(v);
                return;
            }
            case 7: {
                VaccinationDetailDialog.dispatchHideKeyboard(v);
                return;
            }
            case 8: {
                FilterDialogFragment.onNoopClick(v);
                return;
            }
            case 9: {
                CalendarDialogFragment.handleNoOp(v);
                return;
            }
            case 10: {
                MarketplaceServiceDetailSheet.onNoOpClicked(v);
                return;
            }
            case 11: {
                // Routes 11 and 12 call different McTypeGroupAdapter methods, so swapping their
                // numbers swaps which one a view gets.
                McTypeGroupAdapter.dispatchExpandClick(v);
                return;
            }
            case 12: {
                McTypeGroupAdapter.dispatchCollapseClick(v);
                return;
            }
            case 13: {
                ExaminationSessionActivity.onSessionViewClick(v);
                return;
            }
            case 14: {
                PickTopIndexFragment.accessNoOpView(v);
                return;
            }
            case 15: {
                PickTopIndexFragment.accessNoOpClick(v);
                return;
            }
            case 16: {
                InformationFragment.onIgnoreClick(v);
                return;
            }
            // Catches 17 and above as well as negative routes; for example, route 42 reaches
            // WalletFragment.forwardNoOp.
            default: {
                WalletFragment.forwardNoOp(v);
                return;
            }
        }
    }
}
