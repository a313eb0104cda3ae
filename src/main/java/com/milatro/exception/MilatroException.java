/*
 * It is unchecked, so client methods can throw it on misuse without declaring it.
 */
package com.milatro.exception;

/** Thrown when the chat/call client is used in a state that does not allow the call. */
public class MilatroException extends RuntimeException {
    public MilatroException(String message) {
        super(message);
    }
}
