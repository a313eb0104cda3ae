/*
 * Holds where an error happened (class name, function name and an optional detail) and renders it
 * as one report string for ErrorReportable. The report has a fixed name, version and build header,
 * and its lines are separated by %0A, the percent-encoded line break.
 */
package app.payment.model;

import report.ErrorReportable;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReport implements ErrorReportable {
    public final String className;
    public final String detail;
    public final String func;
    public ErrorReport(String className, String func, String detail) {
        // className and func must be non-null, and checkNotNullParameter throws otherwise; detail
        // alone may be null.
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(func, "func");
        this.className = className;
        this.func = func;
        this.detail = detail;
    }


    /**
     * Output is the header, the class line, the func line, then the detail with no trailing break.
     * For className "A", func "b" and detail null, the tail reads class: A%0Afunc: b%0Aunknown?.
     */
    public final String buildReport() {
        StringBuilder builder = new StringBuilder();
        builder.append("VelsaRen");
        builder.append(" v");
        builder.append("1.29.6");
        builder.append(" [");
        builder.append("production");
        builder.append("]%0A");
        builder.append("class: ");
        builder.append(this.className);
        builder.append("%0A");
        builder.append("func: ");
        builder.append(this.func);
        builder.append("%0A");
        String detailText = this.detail;
        if (detailText == null) {
            detailText = "unknown?";
        }

        builder.append(detailText);
        return builder.toString();
    }

}
