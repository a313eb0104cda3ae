/*
 * Ties one FullMedicalRecordMcType to a click and forwards it, with the activity and the view, to
 * a static handler on ExaminationSessionActivity. The two constructors take the same arguments in
 * opposite order, and that order alone sets which handler a click reaches.
 */
package app.clinical;

import android.view.View;

import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.model.FullMedicalRecordMcType;

public final class ExaminationSessionItemClickListener implements View.OnClickListener {
    public final int id;
    public final ExaminationSessionActivity activity;
    public final FullMedicalRecordMcType mcType;

    /**
     * Activity first sets id 1, so clicks go to onMcTypeDetailClick.
     */
    public ExaminationSessionItemClickListener(ExaminationSessionActivity examinationSessionActivity, FullMedicalRecordMcType fullMedicalRecordMcType) {
        this.id = 1;
        this.activity = examinationSessionActivity;
        this.mcType = fullMedicalRecordMcType;
    }

    /**
     * Type first sets id 0, so clicks go to onMcTypeClick; swapping the argument order at a call
     * site changes the handler without any compile error.
     */
    public ExaminationSessionItemClickListener(FullMedicalRecordMcType fullMedicalRecordMcType, ExaminationSessionActivity examinationSessionActivity) {
        this.id = 0;
        this.mcType = fullMedicalRecordMcType;
        this.activity = examinationSessionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ExaminationSessionActivity examinationSessionActivity = this.activity;
        FullMedicalRecordMcType fullMedicalRecordMcType = this.mcType;
        // Only 0 is matched explicitly; 1 and every other id reach the detail handler.
        switch (i) {
            case 0:
                ExaminationSessionActivity.onMcTypeClick(examinationSessionActivity, fullMedicalRecordMcType, view);
                return;
            default:
                ExaminationSessionActivity.onMcTypeDetailClick(examinationSessionActivity, fullMedicalRecordMcType, view);
                return;
        }
    }
}
