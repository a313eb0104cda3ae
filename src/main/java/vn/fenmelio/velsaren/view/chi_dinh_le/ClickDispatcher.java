/*
 * Swallows taps: onClick ignores both the clicked view and caseId, so every instance acts the same
 * whatever case it carries.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import android.view.View;

/**
 * R8-merged click listener with nothing captured. Case 1: takes the click and does nothing, so a
 * tap on a dialog's panel does not reach the backdrop behind it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int caseId;

    public ClickDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
    }
}
