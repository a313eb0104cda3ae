/*
 * Kinds of call or order a rating can concern, each with an int code; the rating dialog passes
 * them by ordinal, not by this code.
 */
package app.melvanix;

public enum CallType {
   None(0),
   MedicineDelivery(1),
   OrderRequestRetail(2),
   OrderRequestHomeCare(4),
   MedicalServiceOrderDorviNor(16),
   MKOrder(32),
   TakingSample(64),
   MKOrderCallInstant(128),
   Appointment(256),
   HealthCareService(9);

   private final int value;

   private CallType(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
