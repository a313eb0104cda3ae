/*
 * Routes a click to one of seven static AssignScreen handlers, chosen by the selector fixed at
 * construction. The stored screen and the clicked view are passed through unchanged.
 */
package app.velsaren.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.chi_dinh_le.AssignScreen;

public final class AssignClickListener implements View.OnClickListener {
    public final AssignScreen target;
    public final int selector;

    public AssignClickListener(AssignScreen target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        AssignScreen screen = target;
        switch (selector) {
            case 0 -> AssignScreen.handleOne(screen, view);
            case 1 -> AssignScreen.handleTwo(screen, view);
            case 2 -> AssignScreen.handleThree(screen, view);
            case 3 -> AssignScreen.handleFour(screen, view);
            case 4 -> AssignScreen.handleFive(screen, view);
            case 5 -> AssignScreen.handleSix(screen, view);
            // Any selector other than 0 to 5, negatives included, reaches handleSeven.
            default -> AssignScreen.handleSeven(screen, view);
        }
    }
}
