/*
 * Kotlin one-argument error handler for HealthProfileViewModel's requests. invoke(Object) casts
 * the value to Throwable and hands it to invoke(Throwable), which clears loading and posts the
 * error. Kind 1 also sets netErrorFlag to false when the error is a NetException. The view model
 * picks a kind per request: 0 for saveMedical, 1 for updateLifeStyle, 2 for updateMedical and 3
 * for uploadAvatar.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.fenmelio.velsaren.exception.NetException;

public final class ErrorCallback extends Lambda implements Function1 {

    public final int kind;
    public final HealthProfileViewModel owner;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // This call resolves to the Throwable overload, the more specific match, and does
                // not recurse. A value that is not a Throwable throws ClassCastException.
                this.invoke((Throwable) value);
                break;
            case 1:
                this.invoke((Throwable) value);
                break;
            case 2:
                this.invoke((Throwable) value);
                break;
            default:
                this.invoke((Throwable) value);
                break;
        }
        return unit;
    }

    public final void invoke(Throwable error) {
        HealthProfileViewModel owner = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                owner.getLoading().setValue(Boolean.FALSE);
                owner.getError().setValue(error);
                break;
            case 1:
                // netErrorFlag is set before loading and error, and setValue notifies active
                // observers at once, so its observers hear first.
                if (error instanceof NetException) {
                    owner.netErrorFlag.setValue(Boolean.FALSE);
                }
                owner.getLoading().setValue(Boolean.FALSE);
                owner.getError().setValue(error);
                break;
            case 2:
                owner.getLoading().setValue(Boolean.FALSE);
                owner.getError().setValue(error);
                break;
            default:
                owner.getLoading().setValue(Boolean.FALSE);
                owner.getError().setValue(error);
                break;
        }
    }

    public ErrorCallback(HealthProfileViewModel owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
