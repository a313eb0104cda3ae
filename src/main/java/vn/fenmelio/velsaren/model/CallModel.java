/*
 * Value holder for a call target, built directly or through a bitmask constructor that nulls
 * optional arguments; consumers read it through getters.
 */
package vn.fenmelio.velsaren.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.private_client.DataCaseEnterprise;

/**
 * Call target; serviceInvId, milatroId and name are required, the rest may be null. Only doctorId
 * can change after construction.
 */
public final class CallModel {
    private final String avatar;
    private final DataCaseEnterprise dataCaseEnterprise;
    private final String doctorCode;
    private Integer doctorId;
    private final String name;
    private final long serviceInvId;
    private final String milatroId;

    /**
     * A null milatroId or name throws before any field is set; serviceInvId is primitive, so it
     * cannot be null.
     */
    public CallModel(long serviceInvId, String milatroId, String name, String avatar, String doctorCode, Integer doctorId, DataCaseEnterprise dataCaseEnterprise) {
        Intrinsics.checkNotNullParameter(milatroId, "milatroId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.serviceInvId = serviceInvId;
        this.milatroId = milatroId;
        this.name = name;
        this.avatar = avatar;
        this.doctorCode = doctorCode;
        this.doctorId = doctorId;
        this.dataCaseEnterprise = dataCaseEnterprise;
    }

    // Arguments whose bit is set in mask default to null
    public CallModel(long serviceInvId, String milatroId, String name, String avatar, String doctorCode, Integer doctorId, DataCaseEnterprise dataCaseEnterprise, int mask, DefaultConstructorMarker marker) {
        // Bits 16, 32 and 64 map to doctorCode, doctorId and dataCaseEnterprise. Other bits,
        // including any for avatar, change nothing, and marker is not read. E.g. mask 48 keeps
        // dataCaseEnterprise but drops the other two.
        this(serviceInvId, milatroId, name, avatar, (mask & 16) != 0 ? null : doctorCode, (mask & 32) != 0 ? null : doctorId, (mask & 64) != 0 ? null : dataCaseEnterprise);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final DataCaseEnterprise getDataCaseEnterprise() {
        return this.dataCaseEnterprise;
    }

    public final String getDoctorCode() {
        return this.doctorCode;
    }

    public final Integer getDoctorId() {
        return this.doctorId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getServiceInvId() {
        return this.serviceInvId;
    }

    public final String getMilatroId() {
        return this.milatroId;
    }

    /**
     * Replaces the doctor id in place, so every holder of this object sees the change; null is
     * accepted.
     */
    public final void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }
}
