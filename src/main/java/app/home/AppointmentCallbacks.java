/*
 * Serves as a tab configuration strategy for AppointmentV2Fragment and as an activity-result
 * callback for HomeFragment. The owner's real type must match the interface and mode in use,
 * because every cast happens at call time.
 */
package app.home;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.click.BaseFragment;

import vn.fenmelio.velsaren.view.home.AppointmentV2Fragment;
import vn.fenmelio.velsaren.view.home.HomeFragment;

public final class AppointmentCallbacks implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final int mode;
    public final BaseFragment owner;

    public AppointmentCallbacks(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.owner = baseFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The mode is ignored here: the owner is always cast to AppointmentV2Fragment.
        AppointmentV2Fragment.dispatchConfigureTab((AppointmentV2Fragment) this.owner, tab, i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects an ActivityResultData result, while mode 1 and every other mode
                // expect a Boolean. A result of another type throws ClassCastException.
                HomeFragment.navigationListener$lambda$2((HomeFragment) this.owner, (ActivityResultData) obj);
                return;
            case 1:
                HomeFragment.loginListener$lambda$8((HomeFragment) this.owner, (Boolean) obj);
                return;
            default:
                HomeFragment.verifyListener$lambda$1((HomeFragment) this.owner, (Boolean) obj);
                return;
        }
    }
}
