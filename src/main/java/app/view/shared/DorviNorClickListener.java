/*
 * Click listener for MyDorviNorV2Fragment; its constructor index picks the all-tab, reminder-tab
 * or login handler on the fragment.
 */
package app.view.shared;

import android.view.View;

import vn.fenmelio.velsaren.view.private_doctor.view_v2.MyDorviNorV2Fragment;

public final class DorviNorClickListener implements View.OnClickListener {

    public final int index;
    public final MyDorviNorV2Fragment fragment;

    public DorviNorClickListener(MyDorviNorV2Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                MyDorviNorV2Fragment.callAllTabClick(fragment, view);
                break;
            case 1:
                MyDorviNorV2Fragment.callReminderTabClick(fragment, view);
                break;
            // Any index other than 0 or 1 goes to the login handler.
            default:
                MyDorviNorV2Fragment.callLoginClick(fragment, view);
                break;
        }
    }
}
