/*
 * Kotlin one-argument callback that writes a result into ClinicScheduleViewModel's LiveData,
 * picking the target by kind. Kind 0 takes a ClinicWorkingTime, clears loading and sets
 * clinicTime. Every other kind casts the value to an ArrayList and sets clinicList. Each branch
 * returns Unit.
 */
package app.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.fenmelio.velsaren.model.ClinicWorkingTime;

public final class ClinicScheduleCallback extends Lambda implements Function1 {

    /**
     * Chooses the branch in invoke: 0 for working time, any other value for the clinic list.
     */
    public final int kind;
    public final ClinicScheduleViewModel owner;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        ClinicScheduleViewModel owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // A kind-0 callback given anything but a ClinicWorkingTime throws
                // ClassCastException here.
                ClinicWorkingTime it = (ClinicWorkingTime) value;
                // Loading is cleared before clinicTime is set, so loading observers are told
                // first.
                owner.getLoading().setValue(Boolean.FALSE);
                owner.clinicTime.setValue(it);
                return unit;
            }
            case 1: {
                ArrayList it = (ArrayList) value;
                // Whichever inner case matches, the list ends up in clinicList.
                switch (kind) {
                    case 1:
                        owner.clinicList.setValue(it);
                        return unit;
                    default:
                        owner.clinicList.setValue(it);
                        return unit;
                }
            }
            default: {
                ArrayList it = (ArrayList) value;
                switch (kind) {
                    case 1:
                        owner.clinicList.setValue(it);
                        return unit;
                    default:
                        owner.clinicList.setValue(it);
                        return unit;
                }
            }
        }
    }

    public ClinicScheduleCallback(ClinicScheduleViewModel owner, int kind) {
        // super(1) tells Kotlin's Lambda base that this function takes one argument.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
