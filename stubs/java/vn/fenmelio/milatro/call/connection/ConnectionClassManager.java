// Alias of com.facebook.network.connectionclass.ConnectionClassManager (Network Connection Class 1.0.1),
// copied into this package by the build that produced these sources: its listeners get this
// package's ConnectionQuality; the measuring is the library's (one shared manager).
package vn.fenmelio.milatro.call.connection;

public class ConnectionClassManager {
    public interface ConnectionClassStateChangeListener {
        void onBandwidthStateChange(ConnectionQuality bandwidthState);
    }

    final com.facebook.network.connectionclass.ConnectionClassManager manager =
            com.facebook.network.connectionclass.ConnectionClassManager.getInstance();

    public ConnectionQuality register(ConnectionClassStateChangeListener listener) {
        // The library's register stores the listener it is given; here it stores a fresh wrapper
        // on each call, not listener itself.
        return ConnectionQuality.valueOf(manager.register(
                quality -> listener.onBandwidthStateChange(ConnectionQuality.valueOf(quality.name()))).name());
    }
}
