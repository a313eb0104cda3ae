/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each accept call hands the emitted
 * item to the stored function and discards whatever the function returns. The index does not
 * change what reaches the function: every branch runs the same null check on the function and then
 * invokes it with the same item. Exceptions thrown by the function are not caught here and leave
 * accept as they are.
 */
package app.call.tasks;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.VelsaRenApplication;

/**
 * Instances are immutable after construction, so one consumer can be subscribed more than once and
 * still forward to the same function.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * The target function. It is checked for null on every accept, not in the constructor, so a
     * null function is only detected when the first item arrives.
     */
    public final Function1 function;
    /**
     * Chooses a switch branch. Values 0 through 28 have their own cases, and any other value,
     * including negatives, goes to the default branch, which behaves like cases 7 to 28.
     */
    public final int index;

    /**
     * The index comes first and the function second, the opposite of the field order.
     */
    public FunctionConsumer(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    /**
     * The item goes to the function unchanged. A null item is not checked here, so whether null is
     * accepted depends only on the stored function.
     */
    @Override
    public void accept(Object obj) {
        // Branches 0 to 6 also read VelsaRenApplication.instance before invoking. That read can
        // trigger the class's static initialization, so those indices may differ on first use. All
        // other indices skip it.
        switch (this.index) {
            case 0: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                // The label "$tmp0" is the parameter name reported in the NullPointerException
                // message if the stored function is null.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The return value of invoke is ignored, so a function that returns Unit, a
                // Boolean or anything else behaves the same here.
                this.function.invoke(obj);
                return;
            }
            case 1: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 2: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 3: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 4: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 5: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 6: {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            // Cases 7 to 28 are identical and do not read VelsaRenApplication.instance. They
            // differ from cases 0 to 6 only by that read.
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            // Catches index 29 and above as well as negative values. For example, an index of 35
            // or -1 still null-checks the function and invokes it once with the item.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
