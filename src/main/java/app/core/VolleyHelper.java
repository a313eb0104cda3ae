/*
 * Builds Volley request queues backed by an on-disk cache and a HttpURLConnection network stack.
 * getRequestQueue keeps one lazily created, started queue for the process. createQueue makes a new
 * queue of the app's own RequestQueue type on every call and starts its cache and network
 * dispatcher threads itself.
 */
package app.core;

import android.content.Context;

import com.android.volley.CacheDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;
import app.network.NetworkDispatcher;
import app.network.RequestQueue;
import com.google.android.material.shape.ShapePath;
import app.support.Reporter;

public abstract class VolleyHelper {
    private static com.android.volley.RequestQueue requestQueue;

    /** The chat/call SDK's one queue, made and started on first use. */
    public static synchronized com.android.volley.RequestQueue getRequestQueue(Context context) {
        // The method is synchronized, so concurrent first calls cannot build and start two queues.
        if (requestQueue == null) {
            // The application context is kept, so the static queue does not hold on to an Activity
            // passed by the caller.
            Context applicationContext = context.getApplicationContext();
            requestQueue = new com.android.volley.RequestQueue(new DiskBasedCache(new Reporter(applicationContext)),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static com.android.volley.RequestQueue getInstance(Context context) {
        return getRequestQueue(context);
    }

    public abstract void onZoomChanged(float angle, float interpolation, ShapePath outline);

    public static RequestQueue createQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = context.getApplicationContext();
        Reporter reporter = new Reporter(applicationContext);
        DiskBasedCache cache = new DiskBasedCache(reporter);
        RequestQueue requestQueue = new RequestQueue(cache, network);
        // Stop any running dispatchers before starting a fresh set.
        CacheDispatcher oldCacheDispatcher = requestQueue.cacheDispatcher;
        if (oldCacheDispatcher != null) {
            oldCacheDispatcher.quit();
        }
        NetworkDispatcher[] dispatchers = requestQueue.dispatchers;
        for (NetworkDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
        // The cache dispatcher reads from the cache queue and shares the network queue with the
        // network dispatchers, so requests not served from cache reach them.
        CacheDispatcher cacheDispatcher = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue,
                requestQueue.cache, requestQueue.delivery);
        requestQueue.cacheDispatcher = cacheDispatcher;
        cacheDispatcher.start();
        // One network dispatcher is started per slot of the dispatchers array, so the array's
        // length fixes how many network threads run.
        for (int i = 0; i < requestQueue.dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(requestQueue.networkQueue,
                    requestQueue.network, requestQueue.cache, requestQueue.delivery);
            requestQueue.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        return requestQueue;
    }
}
