/*
 * One click listener class backs eight handlers on the doctor search result screen. The index
 * given at construction is fixed, and onClick forwards the activity and the clicked view to the
 * matching static handleClick method.
 */
package doctorsearch;

import android.view.View;

import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final int type;
    public final ResultDoctorSearchActivity activity;

    public ResultClickListener(ResultDoctorSearchActivity resultDoctorSearchActivity, int i) {
        this.type = i;
        this.activity = resultDoctorSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 6 map one to one. Every other value, including negatives and numbers above
        // 7, falls to the default and reaches handleClick7, so a wrong index runs that handler
        // without any error.
        switch (this.type) {
            case 0:
                ResultDoctorSearchActivity.handleClick0(this.activity, view);
                return;
            case 1:
                ResultDoctorSearchActivity.handleClick1(this.activity, view);
                return;
            case 2:
                ResultDoctorSearchActivity.handleClick2(this.activity, view);
                return;
            case 3:
                ResultDoctorSearchActivity.handleClick3(this.activity, view);
                return;
            case 4:
                ResultDoctorSearchActivity.handleClick4(this.activity, view);
                return;
            case 5:
                ResultDoctorSearchActivity.handleClick5(this.activity, view);
                return;
            case 6:
                ResultDoctorSearchActivity.handleClick6(this.activity, view);
                return;
            default:
                ResultDoctorSearchActivity.handleClick7(this.activity, view);
                return;
        }
    }
}
