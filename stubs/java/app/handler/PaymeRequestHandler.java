// Stands in for the PayMe wallet SDK's account-status step that runs once its settings are read
// (not served by any registry; see app.clipboard.PaymeController): the account is never
// verified here, so it answers KycStatus.NOT_ACTIVATED.
package app.handler;

import app.clipboard.PaymeController;
import app.kyc.KycStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class PaymeRequestHandler implements Function0<Unit> {
    public final PaymeController controller;
    public final Function1 onSuccess;
    public final Function3 onError;

    public PaymeRequestHandler(PaymeController controller, Function1 onSuccess, Function3 onError, int flags) {
        this.controller = controller;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public Unit invoke() {
        onSuccess.invoke(KycStatus.NOT_ACTIVATED);
        return Unit.INSTANCE;
    }
}
