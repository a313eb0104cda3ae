/*
 * Immutable result of creating a request, holding two codes, a numeric order request id and a list
 * of service invoice ids, all fixed at construction.
 */
package vn.fenmelio.velsaren.model.p2p;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreateP2pBriveVelResponse {
    private final String orderCode;
    private final String objectCode;
    private final long orderRequestId;
    private final List<Long> mkServiceInvIds;

    /**
     * The two codes and the id list are null-checked; the long id has no check, so zero or
     * negative values pass through.
     */
    public CreateP2pBriveVelResponse(String orderCode, String objectCode, long orderRequestId, List<Long> mkServiceInvIds) {
        Intrinsics.checkNotNullParameter(orderCode, "orderCode");
        Intrinsics.checkNotNullParameter(objectCode, "objectCode");
        Intrinsics.checkNotNullParameter(mkServiceInvIds, "mkServiceInvIds");
        this.orderCode = orderCode;
        this.objectCode = objectCode;
        this.orderRequestId = orderRequestId;
        this.mkServiceInvIds = mkServiceInvIds;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<Long> getMkServiceInvIds() {
        return this.mkServiceInvIds;
    }

    public final String getObjectCode() {
        return this.objectCode;
    }

    public final String getOrderCode() {
        return this.orderCode;
    }

    public final long getOrderRequestId() {
        return this.orderRequestId;
    }
}
