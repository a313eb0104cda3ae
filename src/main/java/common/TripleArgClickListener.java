/*
 * A click listener that keeps three captured values and a case id. On a click, it passes the
 * values and the clicked view to the handler that the case selects.
 */
package common;

import android.view.View;

import app.adapter.MainMenuViewHolder;
import binding.ItemMainMenuHomeBinding;
import kotlin.jvm.functions.Function2;
import vn.fenmelio.velsaren.model.VelsaRenFunction;

/**
 * R8-merged click listener holding three captured values; the case id picks the handler.
 * Case 5: a main menu card (MainMenuViewHolder.bind) hands its item to the holder's click handler.
 */
public final class TripleArgClickListener implements View.OnClickListener {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int caseId;

    public TripleArgClickListener(Object first, Object second, Object third, int caseId) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        // Any other case id makes the click do nothing. For case 5, the values must be a
        // VelsaRenFunction, a Function2 and an ItemMainMenuHomeBinding, in that order, or the
        // casts throw ClassCastException.
        if (caseId == 5) {
            MainMenuViewHolder.dispatchClick((VelsaRenFunction) first, (Function2) second, (ItemMainMenuHomeBinding) third, view);
        }
    }
}
