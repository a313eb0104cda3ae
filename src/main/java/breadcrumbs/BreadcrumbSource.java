/*
 * Whatever handler is registered here receives the breadcrumbs that the implementing source
 * produces.
 */
package breadcrumbs;

import crashlog.BreadcrumbHandler;

/** A source of breadcrumbs that hands each one to the registered handler. */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
