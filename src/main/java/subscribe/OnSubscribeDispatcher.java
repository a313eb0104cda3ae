/*
 * Each call of h passes its emitter and the captured fragment to the fragment's static access
 * method, which does the filtering and emitting; captured must be that fragment or the cast fails.
 */
package subscribe;

import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;

/**
 * R8-merged Single.create body. Case 18: the pick-index screen emits its groups filtered by the
 * keyword now typed.
 */
public final class OnSubscribeDispatcher implements df.b0_2 {
    public final int caseId;
    public final Object captured;

    public OnSubscribeDispatcher(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public void h(rf.a_2 emitter) {
        PickTopIndexFragment.accessEmitFilteredItems((PickTopIndexFragment) captured, emitter);
    }
}
