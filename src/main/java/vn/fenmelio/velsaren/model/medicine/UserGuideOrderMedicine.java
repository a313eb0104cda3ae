/*
 * Wraps a list of guide steps that must not be null, though it may be empty; the same list object
 * is kept and handed back by getUserGuides.
 */
package vn.fenmelio.velsaren.model.medicine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserGuideOrderMedicine {
    private final List<UserGuideOrderMedicineStep> userGuides;

    public UserGuideOrderMedicine(List<UserGuideOrderMedicineStep> userGuides) {
        Intrinsics.checkNotNullParameter(userGuides, "userGuides");
        this.userGuides = userGuides;
    }

    public final List<UserGuideOrderMedicineStep> getUserGuides() {
        return this.userGuides;
    }
}
