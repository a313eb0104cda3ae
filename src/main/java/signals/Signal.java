/*
 * A single-value enum; DONE is the only signal that can be passed.
 */
package signals;

/** A signal passed to a consumer. */
public enum Signal {
    DONE
}
