/*
 * Clears HealthProfileViewModel's loading flag and then calls updateLifeStyle or saveLifeStyle
 * with the captured LifeStyle. accept and run behave the same way and ignore any emitted value.
 * Kind 0 means update and any other kind means save, which is the reverse of
 * LifeStyleActionCallback, where 0 means save.
 */
package app.viewmodel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.LifeStyle;

public final class LifeStyleCallback
        implements Consumer, Action {

    public final int kind;
    public final HealthProfileViewModel viewModel;
    public final LifeStyle lifeStyle;

    public LifeStyleCallback(HealthProfileViewModel viewModel, LifeStyle lifeStyle, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.lifeStyle = lifeStyle;
    }

    @Override
    public void accept(Object value) {
        HealthProfileViewModel owner = this.viewModel;
        LifeStyle style = this.lifeStyle;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(style, "$lifeStyle");
                // LiveData's setValue works only on the main thread, so this callback must be
                // delivered there.
                owner.getLoading().setValue(Boolean.FALSE);
                owner.updateLifeStyle(style);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(style, "$lifeStyle");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.saveLifeStyle(style);
                return;
        }
    }

    @Override
    public void run() {
        HealthProfileViewModel owner = this.viewModel;
        LifeStyle style = this.lifeStyle;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(style, "$lifeStyle");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.updateLifeStyle(style);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(style, "$lifeStyle");
                owner.getLoading().setValue(Boolean.FALSE);
                owner.saveLifeStyle(style);
                return;
        }
    }
}
