/*
 * Dispatches clicks for two different fragments, chosen by mode. Modes 0 to 4 cast the owner to
 * MoreSettingBottomSheet and call its close, language, policy, user guide or delete account
 * handler. Any other mode treats the owner as an AppointmentV2Fragment back button. A mode and
 * owner that don't match fail with ClassCastException at click time.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import vn.fenmelio.velsaren.view.home.AppointmentV2Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment owner;

    public FragmentClickListener(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MoreSettingBottomSheet.closeSheet((MoreSettingBottomSheet) this.owner, view);
                return;
            case 1:
                MoreSettingBottomSheet.showLanguageDialog((MoreSettingBottomSheet) this.owner, view);
                return;
            case 2:
                MoreSettingBottomSheet.openPolicy((MoreSettingBottomSheet) this.owner, view);
                return;
            case 3:
                MoreSettingBottomSheet.openUserGuide((MoreSettingBottomSheet) this.owner, view);
                return;
            case 4:
                MoreSettingBottomSheet.openDeleteAccount((MoreSettingBottomSheet) this.owner, view);
                return;
            default:
                AppointmentV2Fragment.dispatchBackButtonClick((AppointmentV2Fragment) this.owner, view);
                return;
        }
    }
}
