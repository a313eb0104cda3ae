/*
 * Rewrites the Cache-Control header of each request according to whether the device has a
 * connected active network. When connected, a cached response may be reused for up to five
 * seconds; when offline, the request asks to be answered from the cache alone.
 */
package api2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.AppContext;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import startup.StartupState;

public final class CacheControlInterceptor
implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Response response;
        int startupStatus = StartupState.status;
        // Either the service or the active network can be null, and both cases count as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.get().getSystemService("connectivity");
        NetworkInfo networkInfo;
        if (connectivityManager == null) {
            networkInfo = null;
        } else {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        boolean connected = networkInfo != null && networkInfo.isConnected();
        Request request = chain.request();
        Request cachedRequest;
        if (connected) {
            Request.Builder builder = request.newBuilder();
            // header replaces any Cache-Control the caller set, so per-request cache directives
            // are overwritten in both branches.
            builder.header("Cache-Control", "public, max-age=5");
            cachedRequest = builder.build();
            response = chain.proceed(cachedRequest);
        } else {
            // Offline: only serve cached responses, accepting ones up to a week old
            Request.Builder builder = request.newBuilder();
            // If nothing suitable is cached, OkHttp answers with a 504 response instead of going
            // to the network.
            builder.header("Cache-Control", "public, only-if-cached, max-stale=604800");
            cachedRequest = builder.build();
            response = chain.proceed(cachedRequest);
        }
        return response;
    }
}
