/*
 * A single-method interface, so a lambda can implement it.
 */
package report;

/** An error report that can be written out as plain text. */
public interface ErrorReportable {
    String buildReport();
}
