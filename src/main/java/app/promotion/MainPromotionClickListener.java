/*
 * Forwards a view click to one of four static handlers on the main promotion activity, picked by
 * kind. Kind 0 goes to the primary handler, 1 to the secondary, 2 to the tertiary, and any other
 * value to the quaternary. Each handler receives the activity and the clicked view, so one
 * listener class serves four buttons.
 */
package app.promotion;

import android.view.View;

import vn.fenmelio.velsaren.view.promotion.MainPromotionActivity;

public final class MainPromotionClickListener implements View.OnClickListener {
    public final int kind;
    public final MainPromotionActivity activity;

    public MainPromotionClickListener(MainPromotionActivity mainPromotionActivity, int i) {
        this.kind = i;
        this.activity = mainPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainPromotionActivity.onPrimaryClick(this.activity, view);
                return;
            case 1:
                MainPromotionActivity.onSecondaryClick(this.activity, view);
                return;
            case 2:
                MainPromotionActivity.onTertiaryClick(this.activity, view);
                return;
            default:
                MainPromotionActivity.onQuaternaryClick(this.activity, view);
                return;
        }
    }
}
