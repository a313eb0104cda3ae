/*
 * Handles a JSON response passed as the single argument of a Kotlin function. It updates a field
 * on the shared AppSettings singleton, then invokes the wrapped callback. Kind 0 checks the
 * account's KYC state and forwards the whole object; any other kind stores the wallet balance and
 * passes null.
 */
package app.clipboard;

import org.json.JSONObject;

import settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletJsonCallback extends Lambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public WalletJsonCallback(int i, Function1 jsonResultCallback) {
        // super(1) gives the lambda an arity of one argument.
        super(1);
        this.kind = i;
        this.callback = jsonResultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleJson((JSONObject) obj);
                return unit;
            default:
                handleJson((JSONObject) obj);
                return unit;
        }
    }

    public final void handleJson(JSONObject jsonObject) {
        try {
            switch (this.kind) {
                case 0: {
                    // getJSONObject throws if "Account" is absent, while optJSONObject returns
                    // null for a missing "kyc", so only the outer key is required.
                    JSONObject kyc = jsonObject.getJSONObject("Account").optJSONObject("kyc");
                    // The flag is only ever set to true here, so a state other than "APPROVED"
                    // leaves an earlier true in place.
                    if (kyc != null && Intrinsics.areEqual(kyc.getString("state"), "APPROVED")) {
                        AppSettings.INSTANCE.kycApproved = true;
                    }
                    this.callback.invoke(jsonObject);
                    return;
                }
                default: {
                    // optLong yields 0 when "balance" is missing or not numeric, so such a wallet
                    // stores a zero balance; a missing "Wallet" object throws instead.
                    long balance = jsonObject.getJSONObject("Wallet").optLong("balance");
                    AppSettings.INSTANCE.balance = balance;
                    this.callback.invoke(null);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // On Android, JSONException is checked; sneakyThrow passes it on unwrapped, so callers
            // see the original exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
