/*
 * One-argument callback that takes a Boolean. Only when it is true does it call
 * MainActivity.Companion.start with the owner's activity, the stored service id and
 * ActiveFromServicesHandler. It returns Unit either way.
 */
package app.marketplace.call;

import app.enums.EntryPoint;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import vn.fenmelio.velsaren.view.activity.MainActivity;

public final class ActivateFromServices extends Lambda
    implements Function1 {

    public final NextStepNavigator owner;

    public final int serviceId;

    public ActivateFromServices(
        final NextStepNavigator owner,
        final int serviceId) {
        super(1);
        this.owner = owner;
        this.serviceId = serviceId;
    }

    @Override
    public final Object invoke(Object accepted) {
        // The argument must be a Boolean. Another type fails the cast, and null fails on unboxing.
        if ((Boolean) accepted) {
            MainActivity.Companion.start(
                owner.activity,
                serviceId,
                EntryPoint.ActiveFromServicesHandler);
        }
        return Unit.INSTANCE;
    }
}
