/*
 * Routes a view click to one of four static handlers on the profile fragment, chosen by the
 * integer given at construction. The values 0, 1 and 2 pick the male, female and photo handlers.
 * Any other value, negative ones included, goes to the relative-field handler.
 */
package app.profile;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is invoked.
    public final int type;
    public final ProfileInfoFragment fragment;

    public ClickListener(ProfileInfoFragment f, int id) {
        this.type = id;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        ProfileInfoFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                ProfileInfoFragment.onMaleButtonClicked(fragment, view);
                return;
            case 1:
                ProfileInfoFragment.onFemaleButtonClicked(fragment, view);
                return;
            case 2:
                ProfileInfoFragment.onPhotoButtonClicked(fragment, view);
                return;
            default:
                ProfileInfoFragment.onRelativeFieldClick(fragment, view);
                return;
        }
    }
}
