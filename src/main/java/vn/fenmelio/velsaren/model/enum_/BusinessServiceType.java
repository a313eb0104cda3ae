/*
 * Service kinds whose Gson wire values are 1, 2, 4 and then powers of two from 16 to 2048, with -1
 * for None. A combined number such as 3 matches no constant.
 */
package vn.fenmelio.velsaren.model.enum_;

import com.google.gson.annotations.SerializedName;

public enum BusinessServiceType {
   @SerializedName("1") MedicineDelivery,
   @SerializedName("2") OrderRequestRetail,
   @SerializedName("4") OrderRequestHomeCare,
   @SerializedName("16") MedicalServiceOrderDorviNor,
   @SerializedName("32") MKOrder,
   @SerializedName("64") TakingSample,
   @SerializedName("128") MKOrderCallInstant,
   @SerializedName("256") Appointment,
   @SerializedName("512") Vaccine,
   @SerializedName("1024") B2BExam,
   @SerializedName("2048") Communication,
   @SerializedName("-1") None;

}
