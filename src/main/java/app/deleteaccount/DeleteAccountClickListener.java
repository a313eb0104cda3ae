/*
 * Routes clicks from the delete-account views through one listener class: the action code set at
 * construction picks which static handler gets the view along with the stored target.
 */
package app.deleteaccount;

import android.view.View;

import binding.StepTermsBinding;

import vn.fenmelio.velsaren.view.endgame.DeleteAccountActivity;

public final class DeleteAccountClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DeleteAccountClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        // Codes 0 to 3 expect a DeleteAccountActivity target. Any other code, negative ones
        // included, expects a StepTermsBinding, so a mismatched pair throws ClassCastException
        // only when the view is clicked.
        switch (action) {
            case 0:
                DeleteAccountActivity.handleBackClick((DeleteAccountActivity) target, view);
                break;
            case 1:
                DeleteAccountActivity.handleCallClick((DeleteAccountActivity) target, view);
                break;
            case 2:
                DeleteAccountActivity.handleCloseClick((DeleteAccountActivity) target, view);
                break;
            case 3:
                DeleteAccountActivity.handleProceedClick((DeleteAccountActivity) target, view);
                break;
            default:
                TermsAgreementFragment.onTermsCheckClickedAccess((StepTermsBinding) target, view);
                break;
        }
    }
}
