/*
 * Holds one mutable flag, exposed to Java as a plain static field.
 */
package app.core

/** Switch for sending error reports to the remote log; off unless something turns it on. */
object RemoteLogConfig {
    @JvmField
    var enabled: Boolean = false
}
