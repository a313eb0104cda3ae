/*
 * An immutable error value that is passed to the listeners' onError methods.
 */
package com.milatro.exception;

/** An error the chat/call client hands to its listeners: a code and a message. */
public class MilatroError {
    private final int code;
    private final String message;

    public MilatroError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, code 5 with message x prints MilatroError{code=5, message=x}; a null
        // message prints as null.
        return "MilatroError{code=" + code + ", message=" + message + "}";
    }
}
