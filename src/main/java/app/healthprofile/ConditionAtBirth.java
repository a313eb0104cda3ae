/*
 * Holds a birth-condition record as a list of status values plus single weight, height, defect and
 * other values. toList flattens these into one ordered list and drops the empty entries. equals
 * and hashCode compare and mix all five fields, so two records match only when every field
 * matches. The status list is the one field that can be replaced after construction.
 */
package app.healthprofile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class ConditionAtBirth {
   private List<Value> bornStatus;
   private final Value weight;
   private final Value height;
   private final Value defect;
   private final Value other;

   public ConditionAtBirth(List<Value> bornStatus, Value weight, Value height, Value defect, Value other) {
      this.bornStatus = bornStatus;
      this.weight = weight;
      this.height = height;
      this.defect = defect;
      this.other = other;
   }

   public final List<Value> getBornStatus() {
      return this.bornStatus;
   }

   public final void setBornStatus(List<Value> bornStatus) {
      this.bornStatus = bornStatus;
   }

   public final Value getWeight() {
      return this.weight;
   }

   public final Value getHeight() {
      return this.height;
   }

   public final Value getDefect() {
      return this.defect;
   }

   public final Value getOther() {
      return this.other;
   }

   /**
    * Builds a new list in the order statuses, weight, height, defect, other. For example, two
    * statuses, no weight and a height give three entries.
    */
   public final ArrayList<Value> toList() {
      ArrayList<Value> list = new ArrayList<>();
      Collection<Value> statuses = this.bornStatus;
      boolean isEmpty;
      // A null status list and an empty one are treated alike and add nothing.
      if (statuses != null && !statuses.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         List<Value> bornStatusList = this.bornStatus;
         // CollectionsKt.toList takes a copy of the statuses before they are appended.
         list.addAll((Collection) CollectionsKt.toList((Collection) bornStatusList));
      }

      // Each single value is added only when it is not null, so a missing field shortens the list
      // instead of leaving a gap.
      Value value = this.weight;
      if (value != null) {
         list.add(value);
      }

      value = this.height;
      if (value != null) {
         list.add(value);
      }

      value = this.defect;
      if (value != null) {
         list.add(value);
      }

      value = this.other;
      if (value != null) {
         list.add(value);
      }

      return list;
   }

   @Override
   public String toString() {
      return "ConditionAtBirth(bornStatus=" + this.bornStatus + ", weight=" + this.weight + ", height=" + this.height + ", defect=" + this.defect + ", other=" + this.other + ")";
   }

   @Override
   public int hashCode() {
      List<Value> bornStatus = this.bornStatus;
      // Mixes the fields with factor 31 in field order, counting a null field as 0. Because
      // setBornStatus can swap the list, the hash of a record held in a hashed set or map changes
      // with it.
      int result = (bornStatus == null ? 0 : bornStatus.hashCode()) * 31;
      Value weight = this.weight;
      result = (result + (weight == null ? 0 : weight.hashCode())) * 31;
      Value height = this.height;
      result = (result + (height == null ? 0 : height.hashCode())) * 31;
      Value defect = this.defect;
      result = (result + (defect == null ? 0 : defect.hashCode())) * 31;
      Value other = this.other;
      return result + (other == null ? 0 : other.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConditionAtBirth)) {
         return false;
      } else {
         ConditionAtBirth that = (ConditionAtBirth)other;
         // Fields are compared in declaration order with Objects.equals, under which two nulls
         // count as equal.
         if (!Objects.equals(this.bornStatus, that.bornStatus)) {
            return false;
         } else if (!Objects.equals(this.weight, that.weight)) {
            return false;
         } else if (!Objects.equals(this.height, that.height)) {
            return false;
         } else if (!Objects.equals(this.defect, that.defect)) {
            return false;
         } else {
            return Objects.equals(this.other, that.other);
         }
      }
   }
}
