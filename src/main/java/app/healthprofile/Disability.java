/*
 * Groups seven optional disability answers, each a Value, and returns the ones that are set
 * through toList in a fixed order. equals and hashCode treat all seven fields, nulls allowed, as
 * the record's identity. Two extra getters at the end return the cleft palate and eyesight values
 * under other names.
 */
package app.healthprofile;

import java.util.ArrayList;
import java.util.Objects;

public final class Disability {
   private final Value hearing;
   private final Value eyesight;
   private final Value arm;
   private final Value foot;
   private final Value scoliosis;
   private final Value cleftPalate;
   private final Value otherDisability;

   /**
    * Any argument may be null. A null field is left out of toList and counted as 0 in hashCode.
    */
   public Disability(Value hearing, Value eyesight, Value arm, Value foot, Value scoliosis, Value cleftPalate, Value otherDisability) {
      this.hearing = hearing;
      this.eyesight = eyesight;
      this.arm = arm;
      this.foot = foot;
      this.scoliosis = scoliosis;
      this.cleftPalate = cleftPalate;
      this.otherDisability = otherDisability;
   }

   public final Value getHearing() {
      return this.hearing;
   }

   public final Value getEyesight() {
      return this.eyesight;
   }

   public final Value getArm() {
      return this.arm;
   }

   public final Value getFoot() {
      return this.foot;
   }

   public final Value getScoliosis() {
      return this.scoliosis;
   }

   public final Value getCleftPalate() {
      return this.cleftPalate;
   }

   public final Value getOtherDisability() {
      return this.otherDisability;
   }

   /**
    * Output order is hearing, eyesight, arm, foot, scoliosis, cleft palate, other, and null fields
    * are skipped. With only hearing and foot set, the result has two entries, hearing first.
    */
   public final ArrayList<Value> toList() {
      ArrayList<Value> list = new ArrayList<>();
      Value value;
      if ((value = this.hearing) != null) {
         list.add(value);
      }

      if ((value = this.eyesight) != null) {
         list.add(value);
      }

      if ((value = this.arm) != null) {
         list.add(value);
      }

      if ((value = this.foot) != null) {
         list.add(value);
      }

      if ((value = this.scoliosis) != null) {
         list.add(value);
      }

      if ((value = this.cleftPalate) != null) {
         list.add(value);
      }

      if ((value = this.otherDisability) != null) {
         list.add(value);
      }

      return list;
   }

   @Override
   public String toString() {
      return "Disability(hearing=" + this.hearing + ", eyesight=" + this.eyesight + ", arm=" + this.arm + ", foot=" + this.foot + ", scoliosis=" + this.scoliosis + ", cleftPalate=" + this.cleftPalate + ", otherDisability=" + this.otherDisability + ")";
   }

   @Override
   public int hashCode() {
      Value hearing = this.hearing;
      // Mixes the fields in declaration order with factor 31, counting a null field as 0. Keep
      // this in step with equals when fields are added.
      int result = (hearing == null ? 0 : hearing.hashCode()) * 31;
      Value eyesight = this.eyesight;
      result = (result + (eyesight == null ? 0 : eyesight.hashCode())) * 31;
      Value arm = this.arm;
      result = (result + (arm == null ? 0 : arm.hashCode())) * 31;
      Value foot = this.foot;
      result = (result + (foot == null ? 0 : foot.hashCode())) * 31;
      Value scoliosis = this.scoliosis;
      result = (result + (scoliosis == null ? 0 : scoliosis.hashCode())) * 31;
      Value cleftPalate = this.cleftPalate;
      result = (result + (cleftPalate == null ? 0 : cleftPalate.hashCode())) * 31;
      Value otherDisability = this.otherDisability;
      return result + (otherDisability == null ? 0 : otherDisability.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      // When both sides are the same reference, every field check is skipped and the method falls
      // through to true.
      if (this != other) {
         if (!(other instanceof Disability)) {
            return false;
         }

         Disability that = (Disability)other;
         // The first field that differs under Objects.equals, where two nulls are equal, ends the
         // comparison with false.
         if (!Objects.equals(this.hearing, that.hearing)) {
            return false;
         }

         if (!Objects.equals(this.eyesight, that.eyesight)) {
            return false;
         }

         if (!Objects.equals(this.arm, that.arm)) {
            return false;
         }

         if (!Objects.equals(this.foot, that.foot)) {
            return false;
         }

         if (!Objects.equals(this.scoliosis, that.scoliosis)) {
            return false;
         }

         if (!Objects.equals(this.cleftPalate, that.cleftPalate)) {
            return false;
         }

         if (!Objects.equals(this.otherDisability, that.otherDisability)) {
            return false;
         }
      }

      return true;
   }

   // getCleftPalate and getEyesight under the names HistoryAllergiesFragment uses.
   public final Value getLipCleft() {
      return getCleftPalate();
   }

   public final Value getEye() {
      return getEyesight();
   }
}
