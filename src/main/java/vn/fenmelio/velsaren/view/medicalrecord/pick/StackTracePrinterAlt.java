/*
 * Error callback for the refresh in observeItems: it prints the Throwable's stack trace and gives
 * Unit back.
 */
package vn.fenmelio.velsaren.view.medicalrecord.pick;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StackTracePrinterAlt extends Lambda implements Function1 {
    public static final StackTracePrinterAlt INSTANCE = new StackTracePrinterAlt();

    public StackTracePrinterAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * A null argument throws NullPointerException here instead of printing.
     */
    public final void invoke(Throwable th) {
        th.printStackTrace();
    }
}
