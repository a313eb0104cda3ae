/*
 * Two purchase modes, SINGLE or MULTIPLE, with no third value.
 */
package app.enums;

public enum PurchaseMode {
    SINGLE,
    MULTIPLE
}
