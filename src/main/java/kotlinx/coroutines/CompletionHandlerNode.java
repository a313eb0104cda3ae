/*
 * A completion handler whose behavior depends on kind. Kind 0 passes the cause straight to a
 * Function1 target. Any other kind ignores the cause, reads the final state of the job it belongs
 * to and resumes a PreOrderArgs target with that outcome.
 */
package kotlinx.coroutines;

import app.core.ResultUnwrapper;
import app.core.ResultWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CompletionHandlerNode extends MomoPaymentAction {
    public final int kind;
    public final Object target;

    public CompletionHandlerNode(int i, Object target) {
        super();
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same thing: treat the argument as the cause and return Unit.
        switch (this.kind) {
            case 0:
                handleCompletion((Throwable) obj);
                return Unit.INSTANCE;
            default:
                handleCompletion((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void handleCompletion(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(cause);
                return;
            default:
                // getList supplies the job whose state is read. A CompletedExceptionally state
                // resumes the target with a failure holding its cause, and any other state is
                // passed as the success value.
                Object state = getList().getState();
                if (state instanceof CompletedExceptionally) {
                    ((PreOrderArgs) this.target).resumeWith(ResultUnwrapper.wrapFailure(((CompletedExceptionally) state).cause));
                    return;
                } else {
                    ((PreOrderArgs) this.target).resumeWith(ResultWrapper.success(state));
                    return;
                }
        }
    }
}
