/*
 * Immutable search hit for a clinic, holding its id, name, url, distance and full address.
 * AppSearchFunctionGroup joins the distance and address into the text of one FacilityItem row.
 */
package vn.fenmelio.velsaren.model.appsearch;

import kotlin.jvm.internal.Intrinsics;

public final class AppSearchFuncFacility {
    private final int clinicId;
    private final String clinicName;
    private final String distance;
    private final String fullAddress;
    private final String url;

    /**
     * url and distance may be null, while clinicName and fullAddress are rejected when null. The
     * url comes first in the parameter order, before clinicId.
     */
    public AppSearchFuncFacility(String url, int clinicId, String clinicName, String distance, String fullAddress) {
        Intrinsics.checkNotNullParameter(clinicName, "clinicName");
        Intrinsics.checkNotNullParameter(fullAddress, "fullAddress");
        this.url = url;
        this.clinicId = clinicId;
        this.clinicName = clinicName;
        this.distance = distance;
        this.fullAddress = fullAddress;
    }

    public final int getClinicId() {
        return this.clinicId;
    }

    public final String getClinicName() {
        return this.clinicName;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final String getUrl() {
        return this.url;
    }
}
