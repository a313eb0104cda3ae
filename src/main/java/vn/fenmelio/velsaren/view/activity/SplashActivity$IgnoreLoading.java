/*
 * A shared one-argument function that takes a Boolean and does nothing. SplashActivity uses it to
 * observe PhoneAuthViewModel's loading state without showing it, and the generic invoke returns
 * Unit.
 */
package vn.fenmelio.velsaren.view.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SplashActivity$IgnoreLoading extends Lambda implements Function1 {
    public static final SplashActivity$IgnoreLoading INSTANCE = new SplashActivity$IgnoreLoading();

    public SplashActivity$IgnoreLoading() {
        super(1);
    }

    public final void invoke(Boolean it) {
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((Boolean) p1);
        return Unit.INSTANCE;
    }
}
