/*
 * Lets one click listener class serve eight LifeStyleFragment buttons: each instance stores the
 * fragment and a fixed branch number, and each click is forwarded with the clicked view to one
 * static handler.
 */
package app.listeners;

import android.view.View;

/**
 * Routes clicks to the {@link LifeStyleFragment} handler selected by {@code branch}.
 */
public final class HealthClickListener implements View.OnClickListener {
    public final int branch;
    public final LifeStyleFragment view;

    public HealthClickListener(LifeStyleFragment lifeStyleFragment, int i) {
        this.branch = i;
        this.view = lifeStyleFragment;
    }

    @Override
    public final void onClick(View view2) {
        // 0 and 1 go to the alcohol handlers nested in AlcoholConsumptionObserver, 2 and 3 to food
        // reference, 4 and 5 to activity level, 6 to smoking edit; 7 and any other value reach
        // smoking input, so a new branch needs its own case before default.
        switch (this.branch) {
            case 0:
                LifeStyleFragment.AlcoholConsumptionObserver.dispatchAlcoholEditClick(this.view, view2);
                return;
            case 1:
                LifeStyleFragment.AlcoholConsumptionObserver.dispatchAlcoholInputClick(this.view, view2);
                return;
            case 2:
                LifeStyleFragment.dispatchFoodReferenceClick(this.view, view2);
                return;
            case 3:
                LifeStyleFragment.dispatchFoodReferenceEditClick(this.view, view2);
                return;
            case 4:
                LifeStyleFragment.dispatchActivityLevelEditClick(this.view, view2);
                return;
            case 5:
                LifeStyleFragment.dispatchActivityLevelInputClick(this.view, view2);
                return;
            case 6:
                LifeStyleFragment.dispatchSmokingHabitsEditClick(this.view, view2);
                return;
            default:
                LifeStyleFragment.dispatchSmokingHabitsInputClick(this.view, view2);
                return;
        }
    }
}
