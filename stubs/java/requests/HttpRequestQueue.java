// Alias of com.android.volley.RequestQueue (R8-renamed) as the chat/call SDK holds it;
// addToRequestQueue is its singleton's add.
package requests;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class HttpRequestQueue extends RequestQueue {
    public HttpRequestQueue(Cache cache, Network network) {
        super(cache, network);
    }

    public <T> Request<T> addToRequestQueue(Request<T> request) {
        return add(request);
    }
}
