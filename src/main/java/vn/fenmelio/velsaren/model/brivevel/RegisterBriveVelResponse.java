/*
 * Immutable result holding two required code strings, a primitive orderRequestId and a required
 * list of Long ids. The constructor throws on null for the three references.
 */
package vn.fenmelio.velsaren.model.brivevel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterBriveVelResponse {
   private final String orderCode;
   private final String objectCode;
   private final long orderRequestId;
   /**
    * The Long elements match the ids in CheckBriveVelResponse and BriveVelOrderDetail, but
    * ReOrderBriveVelRequest takes an Integer, so reusing one there needs narrowing.
    */
   private final List<Long> mkServiceInvIds;

   public RegisterBriveVelResponse(String orderCode, String objectCode, long orderRequestId, List<Long> mkServiceInvIds) {
      Intrinsics.checkNotNullParameter(orderCode, "orderCode");
      Intrinsics.checkNotNullParameter(objectCode, "objectCode");
      Intrinsics.checkNotNullParameter(mkServiceInvIds, "mkServiceInvIds");
      this.orderCode = orderCode;
      this.objectCode = objectCode;
      this.orderRequestId = orderRequestId;
      this.mkServiceInvIds = mkServiceInvIds;
   }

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
