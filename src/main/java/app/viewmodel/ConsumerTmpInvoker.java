/*
 * RxJava Consumer that forwards every emitted value to a stored Kotlin Function1 and ignores what
 * it returns. The action code picks a switch branch, but all thirty branches, cases 0 to 28 plus
 * the default, run the same steps, so every code behaves identically. Each call checks that the
 * function is non-null and then invokes it on the caller's thread.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ConsumerTmpInvoker
        implements Consumer {
    /**
     * Any int is accepted, out-of-range and negative values included, because every branch, the
     * default too, does the same work.
     */
    public final int action;
    /**
     * Not checked at construction; a null is caught only on the first accept, where
     * checkNotNullParameter throws before anything is invoked.
     */
    public final Function1 function;

    public ConsumerTmpInvoker(int action, Function1 function) {
        this.action = action;
        this.function = function;
    }

    /**
     * Runs once per emission. Exceptions thrown by the function propagate out of accept, since
     * Consumer.accept declares Exception.
     */
    public final void accept(Object value) {
        switch (this.action) {
            case 0:
                Function1 fn = this.function;
                // The string is only the text used in the failure message.
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                // Whatever the function returns is discarded, because accept returns nothing.
                fn.invoke(value);
                break;
            case 1:
                // fn was declared under case 0, but the whole switch body is one scope, so later
                // cases reuse the name. Each case must assign it again, because a jump straight to
                // this case skips the assignment in case 0.
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 2:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 3:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 4:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 5:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 6:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 7:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 8:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 9:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 10:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 11:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 12:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 13:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 14:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 15:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 16:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 17:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 18:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 19:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 20:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 21:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 22:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 23:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 24:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 25:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 26:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 27:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            case 28:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
                break;
            // Reached by 29 and by any code outside 0 to 28, and runs the same check-then-invoke
            // steps as the numbered cases.
            default:
                fn = this.function;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(value);
        }

    }
}
