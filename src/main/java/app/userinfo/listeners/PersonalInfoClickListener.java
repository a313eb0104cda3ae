/*
 * Routes a click to PersonalInfoFragment's static back or save handler, choosing by the kind fixed
 * at construction.
 */
package app.userinfo.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.user_info.PersonalInfoFragment;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalInfoFragment fragment;

    public PersonalInfoClickListener(PersonalInfoFragment personalInfoFragment, int i) {
        this.kind = i;
        this.fragment = personalInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PersonalInfoFragment.onBackClicked(this.fragment, view);
                return;
            // Every kind other than 0 falls through to save, so an unexpected value saves rather
            // than going back.
            default:
                PersonalInfoFragment.onSaveClicked(this.fragment, view);
                return;
        }
    }
}
