/*
 * Immutable request body carrying a voucher code and two int ids. Only the voucher code is
 * null-checked, and the ints are stored as given, including zero or negative values.
 */
package vn.fenmelio.velsaren.model.banner;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateDoctorForPrivateClientBody {
   private final String voucherCode;
   private final int promoMixId;
   private final int supplierUserMappingId;

   public ActivateDoctorForPrivateClientBody(String voucherCode, int promoMixId, int supplierUserMappingId) {
      Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
      this.voucherCode = voucherCode;
      this.promoMixId = promoMixId;
      this.supplierUserMappingId = supplierUserMappingId;
   }

   public final int getPromoMixId() {
      return this.promoMixId;
   }

   public final int getSupplierUserMappingId() {
      return this.supplierUserMappingId;
   }

   public final String getVoucherCode() {
      return this.voucherCode;
   }
}
