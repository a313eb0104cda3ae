/*
 * Implements the suspend function type directly, so an instance can be passed wherever a coroutine
 * block is expected; the scope argument is not read.
 */
package reporting

import app.report.sendErrorReport
import kotlinx.coroutines.CoroutineScope
import report.ErrorReportable

/** Coroutine body that sends one error report. */
class ErrorReportTask(private val report: ErrorReportable, completion: Any? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sendErrorReport(report)
    }
}
