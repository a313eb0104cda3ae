/*
 * Immutable record of a collaborator, their medical domain, the current marketplace service
 * invoice and order, and the allowed contact channels. Every value is set once by the 27-argument
 * constructor and read back through plain getters; nothing is computed or cross-checked. The
 * second constructor only supplies a default for the last flag and delegates to the first, so all
 * null checks live in one place.
 */
package vn.fenmelio.velsaren.model.private_client;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.marketplace.StatusDorviNor;

public final class DoctorForPrivateClient {
    private final boolean canCall;
    private final boolean canChat;
    /**
     * Same flag name as on DoctorForPrivateClientResponse and DataCaseEnterprise, but this is a
     * separate per-item value passed in by the caller.
     */
    private final boolean canUseBriveVelFree;
    private final boolean canVideo;
    private final String collaboratorAcronymName;
    /**
     * The only String field not null-checked in the constructor, so it may be null.
     */
    private final String collaboratorAvatar;
    private final String collaboratorCode;
    private final int collaboratorId;
    private final String collaboratorName;
    private final String collaboratorPhone;
    private final String companyName;
    /**
     * The current product and service invoice ids are longs, unlike the int ids above, so
     * narrowing them to int can lose values.
     */
    private final long currentMKProductId;
    private final long currentMKServiceInvId;
    private final int customerOwnerId;
    private final String doctorMilatroUserId;
    /**
     * isActive and isSupplierDisabled are separate flags; nothing here stops an inactive entry
     * from reporting an enabled supplier.
     */
    private final boolean isActive;
    private final boolean isSupplierDisabled;
    /**
     * Stored beside paymentMethodCode and mkOrderStatus, with no code relating the three.
     */
    private final boolean isUsedPaymentLater;
    private final int medicalDomainTypeId;
    private final String medicalDomainTypeName;
    /**
     * Order status is a raw int with no enum, separate from the service status below; no code here
     * links the two.
     */
    private final int mkOrderStatus;
    /**
     * Service status appears twice, as a StatusDorviNor constant and as a free string code; the
     * constructor stores both without checking that they agree.
     */
    private final StatusDorviNor mkServiceStatus;
    private final String mkServiceStatusCode;
    /**
     * Likewise the order type is held as an int and as a string code, stored independently.
     */
    private final int orderType;
    private final String orderTypeCode;
    private final String paymentMethodCode;
    private final int supplierUserMappingId;

    /**
     * Eleven reference arguments are checked with Kotlin's Intrinsics.checkNotNullParameter, which
     * throws at once on null; collaboratorAvatar is not checked, and primitives need no check.
     * Arguments go by position and many neighbours share a type (runs of strings, booleans and
     * ints), so a swapped pair compiles and stores values in the wrong fields. Empty strings, zero
     * ids and negative numbers are all accepted.
     */
    public DoctorForPrivateClient(int customerOwnerId, int collaboratorId, String collaboratorPhone, String collaboratorName, String collaboratorAcronymName, String collaboratorCode, String collaboratorAvatar, String medicalDomainTypeName, int medicalDomainTypeId, int supplierUserMappingId, String doctorMilatroUserId, long currentMKServiceInvId, long currentMKProductId, StatusDorviNor mkServiceStatus, String mkServiceStatusCode, boolean canChat, boolean canCall, boolean canVideo, int orderType, String orderTypeCode, boolean isUsedPaymentLater, int mkOrderStatus, String paymentMethodCode, boolean isActive, boolean isSupplierDisabled, String companyName, boolean canUseBriveVelFree) {
        Intrinsics.checkNotNullParameter(collaboratorPhone, "collaboratorPhone");
        Intrinsics.checkNotNullParameter(collaboratorName, "collaboratorName");
        Intrinsics.checkNotNullParameter(collaboratorAcronymName, "collaboratorAcronymName");
        Intrinsics.checkNotNullParameter(collaboratorCode, "collaboratorCode");
        Intrinsics.checkNotNullParameter(medicalDomainTypeName, "medicalDomainTypeName");
        Intrinsics.checkNotNullParameter(doctorMilatroUserId, "doctorMilatroUserId");
        Intrinsics.checkNotNullParameter(mkServiceStatus, "mkServiceStatus");
        Intrinsics.checkNotNullParameter(mkServiceStatusCode, "mkServiceStatusCode");
        Intrinsics.checkNotNullParameter(orderTypeCode, "orderTypeCode");
        Intrinsics.checkNotNullParameter(paymentMethodCode, "paymentMethodCode");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        this.customerOwnerId = customerOwnerId;
        this.collaboratorId = collaboratorId;
        this.collaboratorPhone = collaboratorPhone;
        this.collaboratorName = collaboratorName;
        this.collaboratorAcronymName = collaboratorAcronymName;
        this.collaboratorCode = collaboratorCode;
        this.collaboratorAvatar = collaboratorAvatar;
        this.medicalDomainTypeName = medicalDomainTypeName;
        this.medicalDomainTypeId = medicalDomainTypeId;
        this.supplierUserMappingId = supplierUserMappingId;
        this.doctorMilatroUserId = doctorMilatroUserId;
        this.currentMKServiceInvId = currentMKServiceInvId;
        this.currentMKProductId = currentMKProductId;
        this.mkServiceStatus = mkServiceStatus;
        this.mkServiceStatusCode = mkServiceStatusCode;
        this.canChat = canChat;
        this.canCall = canCall;
        this.canVideo = canVideo;
        this.orderType = orderType;
        this.orderTypeCode = orderTypeCode;
        this.isUsedPaymentLater = isUsedPaymentLater;
        this.mkOrderStatus = mkOrderStatus;
        this.paymentMethodCode = paymentMethodCode;
        this.isActive = isActive;
        this.isSupplierDisabled = isSupplierDisabled;
        this.companyName = companyName;
        this.canUseBriveVelFree = canUseBriveVelFree;
    }

    /**
     * The chat, call and video flags are independent; nothing here stops all three from being
     * false.
     */
    public final boolean getCanCall() {
        return this.canCall;
    }

    public final boolean getCanChat() {
        return this.canChat;
    }

    public final boolean getCanUseBriveVelFree() {
        return this.canUseBriveVelFree;
    }

    public final boolean getCanVideo() {
        return this.canVideo;
    }

    public final String getCollaboratorAcronymName() {
        return this.collaboratorAcronymName;
    }

    /**
     * May return null, since the constructor lets a null avatar through.
     */
    public final String getCollaboratorAvatar() {
        return this.collaboratorAvatar;
    }

    public final String getCollaboratorCode() {
        return this.collaboratorCode;
    }

    public final int getCollaboratorId() {
        return this.collaboratorId;
    }

    public final String getCollaboratorName() {
        return this.collaboratorName;
    }

    public final String getCollaboratorPhone() {
        return this.collaboratorPhone;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final long getCurrentMKProductId() {
        return this.currentMKProductId;
    }

    public final long getCurrentMKServiceInvId() {
        return this.currentMKServiceInvId;
    }

    public final int getCustomerOwnerId() {
        return this.customerOwnerId;
    }

    public final String getDoctorMilatroUserId() {
        return this.doctorMilatroUserId;
    }

    public final int getMedicalDomainTypeId() {
        return this.medicalDomainTypeId;
    }

    public final String getMedicalDomainTypeName() {
        return this.medicalDomainTypeName;
    }

    public final int getMkOrderStatus() {
        return this.mkOrderStatus;
    }

    /**
     * Never null, because the constructor rejects a null enum.
     */
    public final StatusDorviNor getMkServiceStatus() {
        return this.mkServiceStatus;
    }

    public final String getMkServiceStatusCode() {
        return this.mkServiceStatusCode;
    }

    public final int getOrderType() {
        return this.orderType;
    }

    public final String getOrderTypeCode() {
        return this.orderTypeCode;
    }

    public final String getPaymentMethodCode() {
        return this.paymentMethodCode;
    }

    public final int getSupplierUserMappingId() {
        return this.supplierUserMappingId;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isSupplierDisabled() {
        return this.isSupplierDisabled;
    }

    public final boolean isUsedPaymentLater() {
        return this.isUsedPaymentLater;
    }

    // Default-argument constructor: bit 0x4000000 of the mask means canUseBriveVelFree defaults to true.
    public DoctorForPrivateClient(int customerOwnerId, int collaboratorId, String collaboratorPhone, String collaboratorName, String collaboratorAcronymName, String collaboratorCode, String collaboratorAvatar, String medicalDomainTypeName, int medicalDomainTypeId, int supplierUserMappingId, String doctorMilatroUserId, long currentMKServiceInvId, long currentMKProductId, StatusDorviNor mkServiceStatus, String mkServiceStatusCode, boolean canChat, boolean canCall, boolean canVideo, int orderType, String orderTypeCode, boolean isUsedPaymentLater, int mkOrderStatus, String paymentMethodCode, boolean isActive, boolean isSupplierDisabled, String companyName, boolean canUseBriveVelFree, int mask, DefaultConstructorMarker marker) {
        // The mask value 67108864 is 1 shifted left by 26, the zero-based position of
        // canUseBriveVelFree as the 27th parameter. Example: mask 67108864 stores true even if
        // false is passed, and mask 0 stores the passed value. Other mask bits are ignored, and
        // the marker is unused.
        this(customerOwnerId, collaboratorId, collaboratorPhone, collaboratorName, collaboratorAcronymName, collaboratorCode, collaboratorAvatar, medicalDomainTypeName, medicalDomainTypeId, supplierUserMappingId, doctorMilatroUserId, currentMKServiceInvId, currentMKProductId, mkServiceStatus, mkServiceStatusCode, canChat, canCall, canVideo, orderType, orderTypeCode, isUsedPaymentLater, mkOrderStatus, paymentMethodCode, isActive, isSupplierDisabled, companyName, (mask & 67108864) != 0 ? true : canUseBriveVelFree);
    }
}
