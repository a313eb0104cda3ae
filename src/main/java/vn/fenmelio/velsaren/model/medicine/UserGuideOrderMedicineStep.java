/*
 * Immutable holder for one step name, which Kotlin's null check rejects when null at construction
 * but accepts when empty.
 */
package vn.fenmelio.velsaren.model.medicine;

import kotlin.jvm.internal.Intrinsics;

public final class UserGuideOrderMedicineStep {
    private final String stepName;

    public UserGuideOrderMedicineStep(String stepName) {
        Intrinsics.checkNotNullParameter(stepName, "stepName");
        this.stepName = stepName;
    }

    public final String getStepName() {
        return this.stepName;
    }
}
