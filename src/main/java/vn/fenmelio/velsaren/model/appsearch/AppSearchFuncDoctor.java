/*
 * Immutable search hit for a doctor. It holds two integer ids, the avatar, the collaborator name,
 * the medical domain type name and the company name. AppSearchFunctionGroup turns each instance
 * into one DoctorItem row and finds it again by its list position.
 */
package vn.fenmelio.velsaren.model.appsearch;

import kotlin.jvm.internal.Intrinsics;

public final class AppSearchFuncDoctor {
    private final String avatar;
    private final int collaboratorId;
    private final String collaboratorName;
    private final String companyName;
    private final String medicalDomainTypeName;
    private final int supplierUserMappingId;

    /**
     * Only collaboratorName and medicalDomainTypeName are null-checked. avatar and companyName may
     * be null, and AppSearchFunctionGroup substitutes an empty string for both when it builds a
     * row.
     */
    public AppSearchFuncDoctor(int collaboratorId, int supplierUserMappingId, String avatar, String collaboratorName, String medicalDomainTypeName, String companyName) {
        Intrinsics.checkNotNullParameter(collaboratorName, "collaboratorName");
        Intrinsics.checkNotNullParameter(medicalDomainTypeName, "medicalDomainTypeName");
        this.collaboratorId = collaboratorId;
        this.supplierUserMappingId = supplierUserMappingId;
        this.avatar = avatar;
        this.collaboratorName = collaboratorName;
        this.medicalDomainTypeName = medicalDomainTypeName;
        this.companyName = companyName;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getCollaboratorId() {
        return this.collaboratorId;
    }

    public final String getCollaboratorName() {
        return this.collaboratorName;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getMedicalDomainTypeName() {
        return this.medicalDomainTypeName;
    }

    public final int getSupplierUserMappingId() {
        return this.supplierUserMappingId;
    }
}
