/*
 * Forwards a view click to one of three static handlers on a promotion-detail activity, chosen by
 * kind. Kind 0 goes to onPrimaryClick, kind 1 to onSecondaryClick, and any other value to
 * onTertiaryClick. Each handler receives the activity and the clicked view.
 */
package app.promotion;

import android.view.View;

import vn.fenmelio.velsaren.view.promotion.DetailPromotionActivity;

public final class DetailPromotionClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailPromotionActivity activity;

    public DetailPromotionClickListener(DetailPromotionActivity detailPromotionActivity, int i) {
        this.kind = i;
        this.activity = detailPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailPromotionActivity.onPrimaryClick(this.activity, view);
                return;
            case 1:
                DetailPromotionActivity.onSecondaryClick(this.activity, view);
                return;
            default:
                DetailPromotionActivity.onTertiaryClick(this.activity, view);
                return;
        }
    }
}
