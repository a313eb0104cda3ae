/*
 * A single-value enum; DEVICE_IDLE is the only condition a job can wait for.
 */
package scheduling;

/** A condition a scheduled job waits for. */
public enum ConfigFlag {
    DEVICE_IDLE
}
