/*
 * Forwards view clicks to a PickTopIndexFragment, one instance per button chosen by type: 0 goes
 * to accessConfirm, 1 to accessClearClick, 2 to accessAllTabClick, 3 to accessCurrentTabClick and
 * every other type to accessBackClick.
 */
package app.pickindex;

import android.view.View;

import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;

public final class PickClickListener implements View.OnClickListener {
    public final int type;
    public final PickTopIndexFragment fragment;

    public PickClickListener(PickTopIndexFragment pickTopIndexFragment, int type) {
        this.type = type;
        this.fragment = pickTopIndexFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        PickTopIndexFragment pickTopIndexFragment = this.fragment;
        // The clicked view is passed unchanged to the fragment handler.
        switch (type) {
            case 0:
                PickTopIndexFragment.accessConfirm(pickTopIndexFragment, view);
                return;
            case 1:
                PickTopIndexFragment.accessClearClick(pickTopIndexFragment, view);
                return;
            case 2:
                PickTopIndexFragment.accessAllTabClick(pickTopIndexFragment, view);
                return;
            case 3:
                PickTopIndexFragment.accessCurrentTabClick(pickTopIndexFragment, view);
                return;
            default:
                // Type 4 (the toolbar's navigation) and any other type go back.
                PickTopIndexFragment.accessBackClick(pickTopIndexFragment, view);
                return;
        }
    }
}
