/*
 * Wraps one DoctorForPrivateClient under the name mkServiceInv; construction rejects null, so
 * getMkServiceInv always returns the object passed in.
 */
package vn.fenmelio.velsaren.model.private_client;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateDoctorForPrivateClientResponse {
    private final DoctorForPrivateClient mkServiceInv;

    public ActivateDoctorForPrivateClientResponse(DoctorForPrivateClient mkServiceInv) {
        Intrinsics.checkNotNullParameter(mkServiceInv, "mkServiceInv");
        this.mkServiceInv = mkServiceInv;
    }

    public final DoctorForPrivateClient getMkServiceInv() {
        return this.mkServiceInv;
    }
}
