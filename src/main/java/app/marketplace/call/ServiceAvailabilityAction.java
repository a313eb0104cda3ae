/*
 * No-argument callback whose behaviour is fixed by the constructor that built it. Mode 0 passes
 * the service id and the stored Function1 to the owner's checkServiceAvailability. Mode 1 reads
 * the supplier-disabled flag from a stored availability response. It then builds a ServiceReOrder
 * from the owner's activity and reOrderBriveVel and starts it with the id and that flag. invoke
 * runs execute and returns Unit.
 */
package app.marketplace.call;

import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import reorder.ServiceReOrder;

public final class ServiceAvailabilityAction extends Lambda
    implements Function0 {

    public final int mode;

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        // Both branches are the same; the real split by mode happens in execute.
        switch (mode) {
            case 0: execute(); return result;
            default: execute(); return result;
        }
    }

    public final NextStepNavigator owner;

    public final int serviceOrderId;

    // The callback in mode 0, the ServiceAvailabilityResponse in mode 1.
    public final Object payload;

    public ServiceAvailabilityAction(
        final NextStepNavigator owner,
        final int serviceId,
        final Function1 callback) {
        super(0);
        // mode tells execute how to cast payload, so each constructor sets it to match the type it
        // stores.
        mode = 0;
        this.owner = owner;
        this.serviceOrderId = serviceId;
        this.payload = callback;
    }

    public ServiceAvailabilityAction(
        final NextStepNavigator owner,
        final ServiceAvailabilityResponse response,
        final int serviceId) {
        super(0);
        mode = 1;
        this.owner = owner;
        this.payload = response;
        this.serviceOrderId = serviceId;
    }

    public final void execute() {
        switch (mode) {
            case 0: {
                owner.checkServiceAvailability(serviceOrderId, (Function1) payload);
                break;
            }
            default: {
                // Any mode other than 0 lands here and casts payload to the response type.
                boolean disabled = ((ServiceAvailabilityResponse) payload).isSupplierDisabled();
                new ServiceReOrder(owner.activity, owner.reOrderBriveVel)
                    .start(serviceOrderId, disabled);
                break;
            }
        }
    }
}
