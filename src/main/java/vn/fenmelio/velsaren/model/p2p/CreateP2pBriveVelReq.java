/*
 * Immutable request carrying a medical domain type id and a voucher code; the code must be
 * non-null but may be empty, while the id is taken as given with no range check.
 */
package vn.fenmelio.velsaren.model.p2p;

import kotlin.jvm.internal.Intrinsics;

public final class CreateP2pBriveVelReq {
    private final int medicalDomainTypeId;
    private final String voucherCode;

    public CreateP2pBriveVelReq(int medicalDomainTypeId, String voucherCode) {
        Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
        this.medicalDomainTypeId = medicalDomainTypeId;
        this.voucherCode = voucherCode;
    }

    public final int getMedicalDomainTypeId() {
        return this.medicalDomainTypeId;
    }

    public final String getVoucherCode() {
        return this.voucherCode;
    }
}
