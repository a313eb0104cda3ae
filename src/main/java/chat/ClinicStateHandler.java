/*
 * Serves as a Kotlin (Object) -> Unit callback: invoke sets the failure's message on errorState
 * and returns Unit.
 */
package chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Failure step of ConversationViewModel.fetchData (kind 6): the error's message goes to the view
 * model's errorState.
 */
public final class ClinicStateHandler implements Function1<Object, Unit> {
    private final ConversationViewModel viewModel;
    private final int kind;

    public ClinicStateHandler(ConversationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object error) {
        // An argument that is not a Throwable throws ClassCastException here, and a Throwable with
        // no message sets null.
        viewModel.errorState.setValue(((Throwable) error).getMessage());
        return Unit.INSTANCE;
    }
}
