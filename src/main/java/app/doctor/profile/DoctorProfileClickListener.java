/*
 * Routes clicks from the doctor profile screen to DoctorInfoFragment's static handlers, with the
 * type given at construction choosing the handler.
 */
package app.doctor.profile;

import android.view.View;

import vn.fenmelio.velsaren.view.doctor.profile.DoctorInfoFragment;

public final class DoctorProfileClickListener implements View.OnClickListener {
    public final int type;
    public final DoctorInfoFragment fragment;

    public DoctorProfileClickListener(DoctorInfoFragment doctorInfoFragment, int i) {
        this.type = i;
        this.fragment = doctorInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DoctorInfoFragment doctorInfoFragment = this.fragment;
        // 0 goes to onCallClick, 1 to onChatClick and 2 to onMessageClick. Any other value,
        // negative ones included, goes to onBackClick, and the clicked view is passed along
        // unchanged.
        switch (i) {
            case 0:
                DoctorInfoFragment.onCallClick(doctorInfoFragment, view);
                return;
            case 1:
                DoctorInfoFragment.onChatClick(doctorInfoFragment, view);
                return;
            case 2:
                DoctorInfoFragment.onMessageClick(doctorInfoFragment, view);
                return;
            default:
                DoctorInfoFragment.onBackClick(doctorInfoFragment, view);
                return;
        }
    }
}
