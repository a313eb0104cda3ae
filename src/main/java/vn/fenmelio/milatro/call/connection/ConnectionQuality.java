/*
 * Five values: quality levels ordered from POOR to EXCELLENT, plus UNKNOWN last.
 */
package vn.fenmelio.milatro.call.connection;

public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
