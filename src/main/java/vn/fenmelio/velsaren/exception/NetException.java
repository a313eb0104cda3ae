/*
 * Checked exception carrying an error code and a server-side message alongside the ordinary
 * exception message.
 */
package vn.fenmelio.velsaren.exception;

import kotlin.jvm.internal.Intrinsics;

public final class NetException extends Exception {
    private final String code;
    private final String serverMessage;

    /**
     * A null code fails the Kotlin check; message and serverMessage may be null.
     */
    public NetException(String code, String message, String serverMessage) {
        super(message);
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.serverMessage = serverMessage;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getServerMessage() {
        return this.serverMessage;
    }
}
