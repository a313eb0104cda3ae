/*
 * Immutable pair of a DoctorSpecialty list and a single BriveVelProduct. The constructor throws on
 * null for either, so both getters return non-null values, though the list may be empty and is
 * kept by the same reference.
 */
package vn.fenmelio.velsaren.model.brivevel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InitBriveVelResponse {
   private final List<DoctorSpecialty> medicalDomainTypes;
   private final BriveVelProduct mkProductInstantly;

   public InitBriveVelResponse(List<DoctorSpecialty> medicalDomainTypes, BriveVelProduct mkProductInstantly) {
      Intrinsics.checkNotNullParameter(medicalDomainTypes, "medicalDomainTypes");
      Intrinsics.checkNotNullParameter(mkProductInstantly, "mkProductInstantly");
      this.medicalDomainTypes = medicalDomainTypes;
      this.mkProductInstantly = mkProductInstantly;
   }

   public final List<DoctorSpecialty> getMedicalDomainTypes() {
      return this.medicalDomainTypes;
   }

   public final BriveVelProduct getMkProductInstantly() {
      return this.mkProductInstantly;
   }
}
