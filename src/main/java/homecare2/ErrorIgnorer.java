package homecare2;

import kotlin.Unit;

import functions.UnaryFunction;

import lambdas.LambdaBase;

/**
 * Observer body that discards every error; one shared instance is enough because it holds no
 * state.
 */
final class ErrorIgnorer extends LambdaBase
        implements UnaryFunction {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    // Errors are ignored.
    public final void invoke(Throwable it) {
    }
}
