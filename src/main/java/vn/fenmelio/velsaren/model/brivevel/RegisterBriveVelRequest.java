/*
 * Immutable request body for registering an order: chosen domain type ids, symptom text, media
 * urls, product id and property code, an amount and a payment method, plus an optional voucher
 * code and order request id. The constructor null-checks the five required references and stores
 * all nine fields unchanged.
 */
package vn.fenmelio.velsaren.model.brivevel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterBriveVelRequest {
   /**
    * A boxed Long without a null check, so it may be null; RegisterBriveVelResponse returns a
    * primitive long under the same name.
    */
   private final Long orderRequestId;
   private final List<Integer> medicalDomainTypeIds;
   private final String symptom;
   private final List<String> urlMedias;
   private final int productId;
   private final String propertyCode;
   /**
    * A plain int, so zero is stored like any other value, and the class does not check it against
    * any price.
    */
   private final int paymentAmount;
   private final String paymentMethodCode;
   /**
    * Nullable, unlike paymentMethodCode, which the constructor requires.
    */
   private final String promoMixVoucherCode;

   public RegisterBriveVelRequest(Long orderRequestId, List<Integer> medicalDomainTypeIds, String symptom, List<String> urlMedias, int productId, String propertyCode, int paymentAmount, String paymentMethodCode, String promoMixVoucherCode) {
      Intrinsics.checkNotNullParameter(medicalDomainTypeIds, "medicalDomainTypeIds");
      Intrinsics.checkNotNullParameter(symptom, "symptom");
      Intrinsics.checkNotNullParameter(urlMedias, "urlMedias");
      Intrinsics.checkNotNullParameter(propertyCode, "propertyCode");
      Intrinsics.checkNotNullParameter(paymentMethodCode, "paymentMethodCode");
      this.orderRequestId = orderRequestId;
      this.medicalDomainTypeIds = medicalDomainTypeIds;
      this.symptom = symptom;
      this.urlMedias = urlMedias;
      this.productId = productId;
      this.propertyCode = propertyCode;
      this.paymentAmount = paymentAmount;
      this.paymentMethodCode = paymentMethodCode;
      this.promoMixVoucherCode = promoMixVoucherCode;
   }

   public final List<Integer> getMedicalDomainTypeIds() {
      return this.medicalDomainTypeIds;
   }

   public final Long getOrderRequestId() {
      return this.orderRequestId;
   }

   public final int getPaymentAmount() {
      return this.paymentAmount;
   }

   public final String getPaymentMethodCode() {
      return this.paymentMethodCode;
   }

   public final int getProductId() {
      return this.productId;
   }

   public final String getPromoMixVoucherCode() {
      return this.promoMixVoucherCode;
   }

   public final String getPropertyCode() {
      return this.propertyCode;
   }

   public final String getSymptom() {
      return this.symptom;
   }

   public final List<String> getUrlMedias() {
      return this.urlMedias;
   }
}
