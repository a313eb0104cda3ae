/*
 * Status callback for ChatFragment operations, and the action code given at construction decides
 * what each outcome does. On success, every code except 3 and 4 sets fragment.isInvoicePending to
 * true, and 3 and 4 do nothing. On error, codes 0 to 2 only require a non-null error. Codes 3 and
 * 4 log under tags for marking messages read, code 6 calls the base handler and logs under
 * "sendVideo", and all other codes use only the base handler.
 */
package chat;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChatStatusListener extends StatusListener {
    public final ChatFragment fragment;
    /**
     * Read on every callback, and the same instance always takes the same branch.
     */
    public final int action;

    @Override
    public final void onError(MilatroError milatroError) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(milatroError, "error");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(milatroError, "error");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(milatroError, "error");
                break;
            }
            case 3: {
                // The error text is wrapped in an Exception so logError gets a throwable. A null
                // error gives an exception with a null message, while codes 0 to 2 and 6 throw on
                // a null error.
                this.fragment.logError("onResume::lstMessage.markAsRead::onError", new Exception(milatroError != null ? milatroError.getMessage() : null));
                break;
            }
            case 4: {
                this.fragment.logError("readMessages", new Exception(milatroError != null ? milatroError.getMessage() : null));
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(milatroError, "e");
                // Calls the base StatusListener handling before the local log, so both run for a
                // video send.
                super.onError(milatroError);
                this.fragment.logError("sendVideo", new Exception(milatroError.getMessage()));
                break;
            }
            default: {
                super.onError(milatroError);
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.action) {
            case 0: {
                this.fragment.isInvoicePending = true;
                break;
            }
            case 1: {
                this.fragment.isInvoicePending = true;
                break;
            }
            case 2: {
                this.fragment.isInvoicePending = true;
                break;
            }
            // These read-receipt codes log failures but leave isInvoicePending untouched on
            // success.
            case 3:
            case 4: {
                break;
            }
            case 5: {
                this.fragment.isInvoicePending = true;
                break;
            }
            default: {
                // Every code not listed, code 6 included, sets the flag.
                this.fragment.isInvoicePending = true;
                break;
            }
        }
    }

    public ChatStatusListener(ChatFragment chatFragment, int i) {
        super();
        this.action = i;
        this.fragment = chatFragment;
    }
}
