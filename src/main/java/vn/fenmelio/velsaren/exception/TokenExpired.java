/*
 * An unchecked Error type that carries no state of its own.
 */
package vn.fenmelio.velsaren.exception;

public final class TokenExpired extends LinkageError {
}
