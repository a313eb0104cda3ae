/*
 * Delivers list results into a MedicalRecordTypeViewModel as a Kotlin one-argument function. Kind
 * 0 stores an ArrayList in recordsData. Any other kind clears loading and stores a List in
 * typesData.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordListCallback extends Lambda implements Function1 {

    public final int kind;

    public final MedicalRecordTypeViewModel viewModel;

    public RecordListCallback(MedicalRecordTypeViewModel medicalRecordTypeViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = medicalRecordTypeViewModel;
    }

    /**
     * Uses LiveData.setValue, which must run on the main thread. A value of the wrong type throws
     * ClassCastException before anything is posted.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                this.viewModel.recordsData.setValue(arrayList);
                return unit;
            default:
                List list = (List) obj;
                MedicalRecordTypeViewModel medicalRecordTypeViewModel = this.viewModel;
                medicalRecordTypeViewModel.getLoading().setValue(Boolean.FALSE);
                medicalRecordTypeViewModel.typesData.setValue(list);
                return unit;
        }
    }
}
