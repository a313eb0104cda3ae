/*
 * One shared instance suffices because the callback holds no state; invoke ignores its argument
 * and returns Unit.INSTANCE.
 */
package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callbacks with nothing left to do. ON_SUCCESS ends the splash screen's store of the
 * fetched params: the rows are already saved when it runs.
 */
public final class ResultHandlers implements Function1<Object, Unit> {
    public static final ResultHandlers ON_SUCCESS = new ResultHandlers();

    private ResultHandlers() {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
