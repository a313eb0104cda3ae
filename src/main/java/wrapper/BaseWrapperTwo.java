/*
 * Passes the given ApiService straight to the EndpointHolder constructor and adds nothing else.
 */
package wrapper;

import api2.ApiService;
import app.network.EndpointHolder;

public final class BaseWrapperTwo extends EndpointHolder {
	public BaseWrapperTwo(ApiService apiservice) {
		super(apiservice);
	}
}
