/*
 * Carries the medical and lifestyle data from the finished profile save into the next save. accept
 * ignores its value and calls run, so one instance works as a success consumer and as a completion
 * action. Either path starts the same request.
 */
package app.viewmodel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;

/**
 * The next step after the profile itself was saved: the medical part (kind 0 through
 * saveMedical, kind 1 through updateMedical), which then goes on to the lifestyle. It serves as
 * both the success consumer and the completion action.
 */
public final class SaveMedicalCallback implements Consumer, Action {
    public final HealthProfileViewModel viewModel;
    public final Medical medical;
    public final LifeStyle lifeStyle;
    public final int kind;

    public SaveMedicalCallback(HealthProfileViewModel viewModel, Medical medical, LifeStyle lifeStyle, int kind) {
        this.viewModel = viewModel;
        this.medical = medical;
        this.lifeStyle = lifeStyle;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        run();
    }

    @Override
    public void run() {
        // Only 0 starts a new save; any other kind, such as 2, updates.
        if (kind == 0) {
            viewModel.saveMedical(medical, lifeStyle);
        } else {
            viewModel.updateMedical(medical, lifeStyle);
        }
    }
}
