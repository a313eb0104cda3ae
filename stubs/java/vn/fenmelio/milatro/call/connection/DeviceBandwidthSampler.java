// Alias of com.facebook.network.connectionclass.DeviceBandwidthSampler (Network Connection Class 1.0.1):
// samples the device's download rate into the library's shared ConnectionClassManager.
package vn.fenmelio.milatro.call.connection;

public class DeviceBandwidthSampler {
    private final com.facebook.network.connectionclass.DeviceBandwidthSampler sampler =
            com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance();

    /**
     * The manager argument is ignored here, while the library's sampler feeds the manager it was
     * built with.
     */
    public DeviceBandwidthSampler(ConnectionClassManager manager) {
    }

    public void startSampling() {
        sampler.startSampling();
    }

    public void stopSampling() {
        sampler.stopSampling();
    }

    /** The library's sampler thread is shared and outlives this user; quitting only stops sampling. */
    public void quit() {
        sampler.stopSampling();
    }
}
