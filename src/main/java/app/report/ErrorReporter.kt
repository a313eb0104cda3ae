/*
 * Builds the report text and logs it at error level under the ErrorReport tag.
 */
package app.report

import android.util.Log
import report.ErrorReportable

/** Writes the report to the error log. */
fun sendErrorReport(report: ErrorReportable) {
    Log.e("ErrorReport", report.buildReport())
}
