/*
 * Clears HealthProfileViewModel's loading flag and then saves or updates the captured Medical
 * together with the captured LifeStyle. It implements both RxJava Consumer and Action. accept and
 * run behave the same way and ignore any emitted value.
 */
package app.viewmodel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;

public final class LifeStyleActionCallback
        implements Consumer, Action {

    /**
     * 0 selects saveMedical; every other value selects updateMedical.
     */
    public final int kind;

    /**
     * Captured when the callback is built. Both this and lifeStyle must be non-null by the time
     * the callback fires, or the Kotlin checks throw.
     */
    public final Medical medical;

    public final HealthProfileViewModel viewModel;

    public final LifeStyle lifeStyle;

    public LifeStyleActionCallback(HealthProfileViewModel viewModel, Medical medical, LifeStyle lifeStyle, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.medical = medical;
        this.lifeStyle = lifeStyle;
    }

    @Override
    public void accept(Object value) {
        HealthProfileViewModel viewModel = this.viewModel;
        Medical medical = this.medical;
        LifeStyle lifeStyle = this.lifeStyle;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(medical, "$medical");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifeStyle");
                // getLoading is written with setValue, so this callback must be delivered on the
                // main thread. The flag is cleared before saveMedical is called, not after it.
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.saveMedical(medical, lifeStyle);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(medical, "$medical");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifeStyle");
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.updateMedical(medical, lifeStyle);
                return;
        }
    }

    @Override
    public void run() {
        HealthProfileViewModel viewModel = this.viewModel;
        Medical medical = this.medical;
        LifeStyle lifeStyle = this.lifeStyle;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(medical, "$medical");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifeStyle");
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.saveMedical(medical, lifeStyle);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(medical, "$medical");
                Intrinsics.checkNotNullParameter(lifeStyle, "$lifeStyle");
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.updateMedical(medical, lifeStyle);
                return;
        }
    }
}
