// Alias of com.android.volley.NetworkDispatcher (R8-renamed). quit is volley's mQuit flag: once set,
// an interrupt stops the thread through volley's own quit().
package app.network;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {
    public volatile boolean quit;
    private boolean quitting;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        // Unlike volley, whose dispatcher inherits Thread.interrupt, the first interrupt after
        // quit is set goes through volley's quit(), and quitting routes quit()'s own nested
        // interrupt call to Thread.interrupt.
        if (quit && !quitting) {
            quitting = true;
            super.quit();
        } else {
            super.interrupt();
        }
    }
}
