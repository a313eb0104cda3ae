/*
 * Handles the registration outcome and the errors of a UserProfileViewModel as a Kotlin
 * one-argument function selected by kind. Kind 0 expects an Integer result, and kind 1 posts an
 * error to registerError. Any other kind passes a non-null error to setErrorResult.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerCallback extends Lambda implements Function1 {

    public final int kind;

    public final UserProfileViewModel viewModel;

    public ErrorHandlerCallback(UserProfileViewModel userProfileViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = userProfileViewModel;
    }

    /**
     * Kinds other than 0 cast obj to Throwable, so a value of another type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                UserProfileViewModel userProfileViewModel = this.viewModel;
                // Loading is cleared before the result is posted, so an observer of registerResult
                // already sees loading as false.
                userProfileViewModel.getLoading().setValue(Boolean.FALSE);
                userProfileViewModel.registerResult.setValue(num);
                return Unit.INSTANCE;
            case 1:
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            default:
                invoke((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 posts th as it arrives, even when it is null. Only the default branch null-checks it
     * before calling setErrorResult.
     */
    public final void invoke(Throwable th) {
        switch (this.kind) {
            case 1:
                UserProfileViewModel userProfileViewModel = this.viewModel;
                userProfileViewModel.getLoading().setValue(Boolean.FALSE);
                userProfileViewModel.registerError.setValue(th);
                break;
            default:
                Intrinsics.checkNotNullExpressionValue(th, "it");
                this.viewModel.setErrorResult(th);
                break;
        }
    }
}
