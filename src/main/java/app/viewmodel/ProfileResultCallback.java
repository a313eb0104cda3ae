/*
 * Routes one callback result into one of HealthProfileViewModel's LiveData fields, chosen by the
 * kind fixed at construction, so one class serves every profile request. invoke posts with
 * setValue, which LiveData allows only on the main thread, so the stream must deliver there. Each
 * call returns Unit and keeps no state between calls.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The result and error callbacks of HealthProfileViewModel's requests and of the params queries
 * that LifeStyleFragment and MedicalFragment start, one kind each. A result kind posts what was
 * loaded to the LiveData its screen observes; every other kind reports a failure through
 * setErrorResult.
 */
public final class ProfileResultCallback extends Lambda implements Function1 {
    public final HealthProfileViewModel viewModel;
    /**
     * The listed kinds are 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 20, 23 and 25; any other number,
     * such as 2, makes this an error callback.
     */
    public final int kind;

    public ProfileResultCallback(HealthProfileViewModel viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        HealthProfileViewModel owner = this.viewModel;
        switch (this.kind) {
            // Lifestyle option lists (LifeStyleFragment reads activity, alcohol, smoking and food
            // from these four).
            case 1:
                owner.checkUserResult.setValue(value);
                break;
            case 3:
                owner.deviceInfoResult.setValue(value);
                break;
            case 23:
                owner.bloodTypeResult.setValue(value);
                break;
            case 13:
                owner.userProfileResult.setValue(value);
                break;
            // Medical option lists (MedicalFragment).
            case 5:
                owner.allergyParams.setValue(value);
                break;
            case 7:
                owner.bloodTypeParams.setValue(value);
                break;
            case 9:
                owner.chronicDiseaseParams.setValue(value);
                break;
            case 11:
                owner.eyeColorParams.setValue(value);
                break;
            case 15:
                owner.hairColorParams.setValue(value);
                break;
            case 17:
                owner.injuryParams.setValue(value);
                break;
            case 25:
                owner.surgeryParams.setValue(value);
                break;
            // The signed-in customer's profile (loadUserProfile) and a dependent's (loadItem).
            case 19:
                owner.userResult.setValue(value);
                break;
            case 20:
                // Kind 20 is the only kind that also clears the loading flag, and it does so
                // before the state is posted.
                owner.getLoading().setValue(Boolean.FALSE);
                owner.stateResult.setValue(value);
                break;
            default:
                // The value is cast to Throwable, so an error kind that receives a normal result
                // throws ClassCastException.
                owner.setErrorResult((Throwable) value);
                break;
        }
        // Function1 must return a value; Unit stands for no result.
        return Unit.INSTANCE;
    }
}
