// Alias of com.android.volley.RequestQueue (R8-renamed). VolleyHelper.createQueue inlines start():
// it reads the queue's parts, which volley keeps private, so they are mirrored here from the real queue.
package app.network;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.lang.reflect.Field;
import java.util.concurrent.PriorityBlockingQueue;
import com.android.volley.CacheDispatcher;

public class RequestQueue extends com.android.volley.RequestQueue {
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    public final Cache cache;
    public final Network network;
    public final ResponseDelivery delivery;
    public final NetworkDispatcher[] dispatchers;
    public CacheDispatcher cacheDispatcher;

    @SuppressWarnings("unchecked")
    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
        this.cacheQueue = (PriorityBlockingQueue<Request<?>>) read("mCacheQueue");
        this.networkQueue = (PriorityBlockingQueue<Request<?>>) read("mNetworkQueue");
        this.cache = cache;
        this.network = network;
        this.delivery = (ResponseDelivery) read("mDelivery");
        // This array is new, of the same length but separate from volley's mDispatchers, so
        // dispatchers put here (and cacheDispatcher) are not stopped by volley's own stop(), which
        // quits only its private ones.
        this.dispatchers = new NetworkDispatcher[((Object[]) read("mDispatchers")).length];
    }

    private Object read(String name) {
        try {
            Field field = com.android.volley.RequestQueue.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
