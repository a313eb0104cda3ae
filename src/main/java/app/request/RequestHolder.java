/*
 * Declares access to an untyped set of requests held by the implementing object.
 */
package app.request;

import java.util.Set;

public interface RequestHolder {
	Set getRequests();
}
