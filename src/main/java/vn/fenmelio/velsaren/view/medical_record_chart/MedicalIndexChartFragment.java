/*
 * Holds one static fill hook for the index chart, whose floor ignores its inputs.
 */
package vn.fenmelio.velsaren.view.medical_record_chart;

import androidx.fragment.app.Fragment;

/** Chart of one medical index over time, shown in MedicalIndexActivity. */
public final class MedicalIndexChartFragment extends Fragment {

    /** Fill formatter of the index line (app.appointment.ActionDispatcher c): the fill reaches down to the left axis, which starts at 0. */
    public static float calcAxisLeftMinimum(MedicalIndexChartFragment fragment, s4.c_2 dataSet, r4.c_2 provider) {
        // Constant, so points from 5.2 to 6.1 still fill down to 0.
        return 0f;
    }
}
