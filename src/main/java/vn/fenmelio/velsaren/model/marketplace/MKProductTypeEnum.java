/*
 * Product kinds that Gson maps to and from JSON by each SerializedName string alone.
 */
package vn.fenmelio.velsaren.model.marketplace;

import com.google.gson.annotations.SerializedName;

public enum MKProductTypeEnum {
    @SerializedName("PackageExam") PackageExam(1),
    @SerializedName("Voucher") Voucher(2),
    /**
     * The JSON string here is Instanly, so only that exact text maps to the Instantly constant.
     */
    @SerializedName("Instanly") Instantly(3),
    @SerializedName("B2BOrder") B2BOrder(1024),
    @SerializedName("InsuranceConsultant") InsuranceConsultant(32768),
    @SerializedName("HealthCareService") HealthCareService(65536);

    // The numeric value is not kept.
    MKProductTypeEnum(int value) {}
}
