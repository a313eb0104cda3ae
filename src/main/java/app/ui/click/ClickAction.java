/*
 * Routes a view click to one of two static handlers on BaseActivity, chosen by the kind fixed at
 * construction: 0 calls onPrimaryClick, any other value onSecondaryClick, and both get the owner
 * and the clicked view.
 */
package app.ui.click;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    
    public final int kind;
    public final BaseActivity owner;
    
    public ClickAction(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseActivity.onPrimaryClick(owner, view);
                break;
            default:
                BaseActivity.onSecondaryClick(owner, view);
                break;
        }
    }
}
