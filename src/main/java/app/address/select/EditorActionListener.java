/*
 * Forwards a TextView editor action to a static handler and returns that handler's boolean, which
 * tells the TextView whether the action was consumed. The owner is held as a plain Object and is
 * cast only when an action arrives. A mismatched owner therefore fails with ClassCastException on
 * the first editor action, not at construction.
 */
package app.address.select;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;

/**
 * Shared editor-action listener. Mode 0 expects a SelectAddressFragment owner; any other mode
 * expects a DorviNorActivity owner.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object owner;

    public EditorActionListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                return SelectAddressFragment.setupObserversAndListeners$lambda$43$lambda$32((SelectAddressFragment) this.owner, textView, actionId, keyEvent);
            default:
                return DorviNorActivity.handleEditorAction((DorviNorActivity) this.owner, textView, actionId, keyEvent);
        }
    }
}
