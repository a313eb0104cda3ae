/*
 * Base for call-screen fragments: it keeps the hosting BaseCallActivity, taken in onAttach, and
 * samples device bandwidth while started. Each onStart builds a fresh ConnectionClassManager and
 * sampler and shows a short toast whenever quality is reported as POOR; onStop stops and quits
 * that sampler.
 */
package vn.fenmelio.milatro.call.fragment;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import vn.fenmelio.milatro.call.BaseCallActivity;
import vn.fenmelio.milatro.call.connection.ConnectionClassManager;
import vn.fenmelio.milatro.call.connection.ConnectionQuality;
import vn.fenmelio.milatro.call.connection.DeviceBandwidthSampler;

public abstract class BaseConversationFragment extends Fragment {

    private BaseCallActivity callActivity;

    private DeviceBandwidthSampler bandwidthSampler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseCallActivity, or this cast throws ClassCastException.
        callActivity = (BaseCallActivity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectionClassManager connectionClassManager = new ConnectionClassManager();
        bandwidthSampler = new DeviceBandwidthSampler(connectionClassManager);
        connectionClassManager.register(new ConnectionClassManager.ConnectionClassStateChangeListener() {
            @Override
            public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
                if (bandwidthState == ConnectionQuality.POOR) {
                    Context appContext;
                    Activity activity = getActivity();
                    // getActivity() returns null once the fragment is detached, and then no toast
                    // is shown.
                    if (activity != null && (appContext = activity.getApplicationContext()) != null) {
                        Toast.makeText(appContext, "Kết nối không ổn định", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        if (bandwidthSampler != null) {
            bandwidthSampler.startSampling();
        }
    }

    @Override
    public void onStop() {
        // Sampling is stopped before quit, and the next onStart replaces the sampler with a new
        // one.
        super.onStop();
        if (bandwidthSampler != null) {
            bandwidthSampler.stopSampling();
        }
        if (bandwidthSampler != null) {
            bandwidthSampler.quit();
        }
    }

    /**
     * Null until onAttach runs, or after setCallActivity(null).
     */
    public final BaseCallActivity getCallActivity() {
        return callActivity;
    }

    public final void setCallActivity(BaseCallActivity baseCallActivity) {
        this.callActivity = baseCallActivity;
    }
}
