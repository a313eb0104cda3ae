/*
 * Holds allergy answers and disease answers as Value fields plus a replaceable list of diseases.
 * toList flattens these into one list and drops empty entries. The flattened order differs from
 * the field order: the other-allergy entry comes last, after the disease items. equals and
 * hashCode compare and mix all eight fields in field order. The extra getters and setter at the
 * end expose the same fields under other names.
 */
package app.healthprofile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class DiseaseAllergy {
   private final Value drug;
   private final Value chemical;
   private final Value food;
   private final Value otherAllergy;
   /**
    * Unlike the other fields, this list can be replaced through setDisease or setDiseases.
    * Replacing it also changes this object's equals and hashCode results.
    */
   private List<Value> disease;
   private final Value cancer;
   private final Value tuber;
   private final Value otherDisease;

   /**
    * The last parameter fills otherDisease. Any argument may be null.
    */
   public DiseaseAllergy(Value drug, Value chemical, Value food, Value otherAllergy, List<Value> disease, Value cancer, Value tuber, Value otherDiseaseValue) {
      this.drug = drug;
      this.chemical = chemical;
      this.food = food;
      this.otherAllergy = otherAllergy;
      this.disease = disease;
      this.cancer = cancer;
      this.tuber = tuber;
      this.otherDisease = otherDiseaseValue;
   }

   public final Value getDrug() {
      return this.drug;
   }

   public final Value getChemical() {
      return this.chemical;
   }

   public final Value getFood() {
      return this.food;
   }

   public final Value getOtherAllergy() {
      return this.otherAllergy;
   }

   public final List<Value> getDisease() {
      return this.disease;
   }

   public final void setDisease(List<Value> disease) {
      this.disease = disease;
   }

   public final Value getCancer() {
      return this.cancer;
   }

   public final Value getTuber() {
      return this.tuber;
   }

   public final Value getOtherDisease() {
      return this.otherDisease;
   }

   /**
    * Output order is drug, chemical, food, each disease item, cancer, tuber, otherDisease and
    * finally otherAllergy. For example, drug set, two diseases and otherAllergy set give four
    * entries: drug, the two diseases, then otherAllergy.
    */
   public final ArrayList<Value> toList() {
      ArrayList<Value> list = new ArrayList<>();
      Value value;
      if ((value = this.drug) != null) {
         list.add(value);
      }

      if ((value = this.chemical) != null) {
         list.add(value);
      }

      if ((value = this.food) != null) {
         list.add(value);
      }

      Collection<Value> diseases = this.disease;
      boolean isEmpty;
      // A null list and an empty list are treated alike and add nothing.
      if (diseases != null && !diseases.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         List<Value> diseaseList = this.disease;
         // The diseases are added as a copy made by CollectionsKt.toList, placed between the food
         // and cancer entries.
         list.addAll((Collection) CollectionsKt.toList((Collection) diseaseList));
      }

      if ((value = this.cancer) != null) {
         list.add(value);
      }

      if ((value = this.tuber) != null) {
         list.add(value);
      }

      if ((value = this.otherDisease) != null) {
         list.add(value);
      }

      // otherAllergy is appended last even though it is the fourth field, so code that reads
      // entries by position must not assume field order.
      if ((value = this.otherAllergy) != null) {
         list.add(value);
      }

      return list;
   }

   @Override
   public String toString() {
      return "DiseaseAllergy(drug=" + this.drug + ", chemical=" + this.chemical + ", food=" + this.food + ", otherAllergy=" + this.otherAllergy + ", disease=" + this.disease + ", cancer=" + this.cancer + ", tuber=" + this.tuber + ", otherDisease=" + this.otherDisease + ")";
   }

   @Override
   public int hashCode() {
      Value drug = this.drug;
      // The mixing order follows field order, with otherAllergy fourth and the list fifth, using
      // factor 31 and 0 for null.
      int result = (drug == null ? 0 : drug.hashCode()) * 31;
      Value chemical = this.chemical;
      result = (result + (chemical == null ? 0 : chemical.hashCode())) * 31;
      Value food = this.food;
      result = (result + (food == null ? 0 : food.hashCode())) * 31;
      Value otherAllergy = this.otherAllergy;
      result = (result + (otherAllergy == null ? 0 : otherAllergy.hashCode())) * 31;
      List<Value> disease = this.disease;
      result = (result + (disease == null ? 0 : disease.hashCode())) * 31;
      Value cancer = this.cancer;
      result = (result + (cancer == null ? 0 : cancer.hashCode())) * 31;
      Value tuber = this.tuber;
      result = (result + (tuber == null ? 0 : tuber.hashCode())) * 31;
      Value otherDisease = this.otherDisease;
      return result + (otherDisease == null ? 0 : otherDisease.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once. Otherwise each of the eight fields must match
      // under Objects.equals.
      if (this != other) {
         if (!(other instanceof DiseaseAllergy)) {
            return false;
         }

         DiseaseAllergy that = (DiseaseAllergy)other;
         if (!Objects.equals(this.drug, that.drug)) {
            return false;
         }

         if (!Objects.equals(this.chemical, that.chemical)) {
            return false;
         }

         if (!Objects.equals(this.food, that.food)) {
            return false;
         }

         if (!Objects.equals(this.otherAllergy, that.otherAllergy)) {
            return false;
         }

         if (!Objects.equals(this.disease, that.disease)) {
            return false;
         }

         if (!Objects.equals(this.cancer, that.cancer)) {
            return false;
         }

         if (!Objects.equals(this.tuber, that.tuber)) {
            return false;
         }

         if (!Objects.equals(this.otherDisease, that.otherDisease)) {
            return false;
         }
      }

      return true;
   }

   // The sections under the names HistoryAllergiesFragment uses.
   public final Value getDrugAllergy() {
      return getDrug();
   }

   public final Value getChemicalAllergy() {
      return getChemical();
   }

   public final Value getFoodAllergy() {
      return getFood();
   }

   public final Value getTuberculosis() {
      return getTuber();
   }

   public final List<Value> getDiseases() {
      return getDisease();
   }

   /**
    * Replaces the held list by reference, exactly as setDisease does.
    */
   public final void setDiseases(List<Value> diseases) {
      setDisease(diseases);
   }
}
