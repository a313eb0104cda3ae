/*
 * Kotlin one-argument callback that posts an ArrayList to ClinicResultViewModel's shared result
 * LiveData. invoke casts the value and calls postResult. Both kinds take the same path, and
 * loadResults uses kind 1.
 */
package app.viewmodel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda implements Function1 {

    public final int kind;
    public final ClinicResultViewModel owner;

    public final void postResult(ArrayList it) {
        // getResult is reached through the BaseViewModel type.
        BaseViewModel owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // LiveData.setValue must run on the main thread or it throws
                // IllegalStateException.
                owner.getResult().setValue(it);
                return;
            default:
                owner.getResult().setValue(it);
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList list;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A value that is not an ArrayList throws ClassCastException here.
                list = (ArrayList) value;
                this.postResult(list);
                break;
            default:
                list = (ArrayList) value;
                this.postResult(list);
                break;
        }
        return unit;
    }

    public ResultCallback(ClinicResultViewModel owner, int kind) {
        // super(1) gives Kotlin's Lambda base an arity of one.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
