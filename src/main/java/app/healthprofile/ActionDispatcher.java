/*
 * Adapts a Kotlin Function1 to an RxJava Consumer and uses an action code, fixed at construction,
 * to decide how each accepted value reaches the callback. Codes 0 and 1 go through
 * ProfileViewModel's success and error forwarders, which null-check the callback and then invoke
 * it. Every other code invokes the callback directly, including negatives and values above 28.
 * ProfileViewModel.loadProfile builds one dispatcher with code 0 and one with code 1.
 */
package app.healthprofile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Consumer {

    // selects which callback forwarder receives the emitted value
    public final int action;
    /**
     * A null callback fails on the first accept: in the forwarder's null check for codes 0 and 1,
     * or at invoke for any other code.
     */
    public final Function1 callback;

    public ActionDispatcher(int action, Function1 function1) {
        this.action = action;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        Function1 callback = this.callback;
        // Cases 2 through 28 and the default all make the same call, so only codes 0 and 1 change
        // behaviour; for example, code 5 and code 99 both end in callback.invoke(obj).
        switch (action) {
            case 0:
                // The value passes through untyped and the callback's own invoke applies the cast,
                // so NoOpBooleanCallback behind code 0 casts it to Boolean.
                ProfileViewModel.forwardInvokeOnSuccess(callback, obj);
                return;
            case 1:
                ProfileViewModel.forwardInvokeOnError(callback, obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                callback.invoke(obj);
                return;
            case 5:
                callback.invoke(obj);
                return;
            case 6:
                callback.invoke(obj);
                return;
            case 7:
                callback.invoke(obj);
                return;
            case 8:
                callback.invoke(obj);
                return;
            case 9:
                callback.invoke(obj);
                return;
            case 10:
                callback.invoke(obj);
                return;
            case 11:
                callback.invoke(obj);
                return;
            case 12:
                callback.invoke(obj);
                return;
            case 13:
                callback.invoke(obj);
                return;
            case 14:
                callback.invoke(obj);
                return;
            case 15:
                callback.invoke(obj);
                return;
            case 16:
                callback.invoke(obj);
                return;
            case 17:
                callback.invoke(obj);
                return;
            case 18:
                callback.invoke(obj);
                return;
            case 19:
                callback.invoke(obj);
                return;
            case 20:
                callback.invoke(obj);
                return;
            case 21:
                callback.invoke(obj);
                return;
            case 22:
                callback.invoke(obj);
                return;
            case 23:
                callback.invoke(obj);
                return;
            case 24:
                callback.invoke(obj);
                return;
            case 25:
                callback.invoke(obj);
                return;
            case 26:
                callback.invoke(obj);
                return;
            case 27:
                callback.invoke(obj);
                return;
            case 28:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }
}
