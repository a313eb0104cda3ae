// Stands in for the PayMe SDK's obfuscated class aa.r (the status of a payment-method record), which
// no registry serves; the app only keeps a reference to it.
package aa;

public final class r {
}
