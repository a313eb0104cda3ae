/*
 * Immutable doctor result of type Doctor that keeps the caller's position and four strings read by
 * ChatActionTarget.bind.
 */
package app.search;

import app.util.Intrinsics;

public final class DoctorItem extends ResultItem {
   /**
    * Image source handed to loadAvatar together with the last dot-separated piece of name.
    */
   private final String avatar;
   private final String name;
   private final String speciality;
   private final String facility;

   /**
    * Each string is passed to the null check before any field is stored.
    */
   public DoctorItem(int position, String avatar, String name, String speciality, String facility) {
      super(ItemType.Doctor, position);
      Intrinsics.checkParameterNotNull(avatar, "avatar");
      Intrinsics.checkParameterNotNull(name, "name");
      Intrinsics.checkParameterNotNull(speciality, "speciality");
      Intrinsics.checkParameterNotNull(facility, "facility");
      this.avatar = avatar;
      this.name = name;
      this.speciality = speciality;
      this.facility = facility;
   }

   public final String getAvatar() {
      return this.avatar;
   }

   public final String getFacility() {
      return this.facility;
   }

   public final String getName() {
      return this.name;
   }

   public final String getSpeciality() {
      return this.speciality;
   }
}
