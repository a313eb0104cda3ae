/*
 * Immutable request carrying a nullable Integer invoice id, nullable voucher and payment method
 * codes, a nullable Long orderRequestId and a list of medicalDomainTypeIds. Only that list is
 * null-checked; every other field may be null.
 */
package vn.fenmelio.velsaren.model.brivevel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReOrderBriveVelRequest {
   /**
    * An Integer here, while BriveVelOrderDetail holds a long under the same name, so converting a
    * value above Integer.MAX_VALUE would overflow.
    */
   private final Integer mkServiceInvId;
   private final String promoMixVoucherCode;
   private final String paymentMethodCode;
   private final Long orderRequestId;
   private final List<Integer> medicalDomainTypeIds;

   public ReOrderBriveVelRequest(Integer mkServiceInvId, String promoMixVoucherCode, String paymentMethodCode, Long orderRequestId, List<Integer> medicalDomainTypeIds) {
      Intrinsics.checkNotNullParameter(medicalDomainTypeIds, "medicalDomainTypeIds");
      this.mkServiceInvId = mkServiceInvId;
      this.promoMixVoucherCode = promoMixVoucherCode;
      this.paymentMethodCode = paymentMethodCode;
      this.orderRequestId = orderRequestId;
      this.medicalDomainTypeIds = medicalDomainTypeIds;
   }

   public final List<Integer> getMedicalDomainTypeIds() {
      return this.medicalDomainTypeIds;
   }

   public final Integer getMkServiceInvId() {
      return this.mkServiceInvId;
   }

   public final Long getOrderRequestId() {
      return this.orderRequestId;
   }

   public final String getPaymentMethodCode() {
      return this.paymentMethodCode;
   }

   public final String getPromoMixVoucherCode() {
      return this.promoMixVoucherCode;
   }
}
