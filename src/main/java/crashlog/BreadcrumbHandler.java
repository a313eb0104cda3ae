/*
 * Keeps a reference to the CrashCore whose log the breadcrumbs go to.
 */
package crashlog;

/** Takes breadcrumbs into the crash core's log. */
public final class BreadcrumbHandler {
    public final CrashCore core;

    public BreadcrumbHandler(CrashCore core) {
        this.core = core;
    }
}
