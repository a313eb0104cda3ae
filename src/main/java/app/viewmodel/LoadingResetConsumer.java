/*
 * Clears PhoneAuthViewModel's loading flag whenever it receives a value, ignoring the value
 * itself.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetConsumer
        implements Consumer {
    /**
     * Kind 0 and every other kind take the same path, so the kind does not change behaviour.
     * DeviceInfoRegistrar passes 0 and 1.
     */
    public final int kind;

    public final PhoneAuthViewModel viewModel;

    public LoadingResetConsumer(PhoneAuthViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        PhoneAuthViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getLoading().setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getLoading().setValue(Boolean.FALSE);
                return;
        }
    }
}
