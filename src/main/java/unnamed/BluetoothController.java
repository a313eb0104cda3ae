/*
 * Tracks Bluetooth headset audio with an integer state field, owning the system AudioManager, a
 * main-looper Handler and the headset listeners and receiver built in the constructor. The
 * constructor and stopSco insist on the main thread. stopSco ends a Bluetooth SCO link and cancels
 * its pending timeout task, while updateStateFromHeadset derives state 3 or 4 from the headset
 * proxy's connected devices.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.milatro.common.MilatroAudioManager;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.ThreadUtils;

import common.HeadsetReceiver;
import tasks.ScoTimeoutTask;

public final class BluetoothController {
    public final ScoTimeoutTask scoTimeoutTask = new ScoTimeoutTask(12, this);

    public final Handler handler;
    public final Context context;
    public final AudioManager audioManager;
    public final MilatroAudioManager milatroAudioManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset headset;

    /**
     * Values used here are 1 (set at construction), 3, 4, 5, 6 and 7.
     */
    public int state;
    public int headsetState;

    public final HeadsetReceiver headsetReceiver;
    public final BluetoothProfileListener profileListener;
    public final BluetoothStateListener stateListener;


    public BluetoothController(Context context, MilatroAudioManager milatroAudioManager) {
        ThreadUtils.checkIsOnMainThread();
        this.context = context;
        this.milatroAudioManager = milatroAudioManager;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        state = 1;
        profileListener = new BluetoothProfileListener(this);
        headsetReceiver = new HeadsetReceiver(this);
        stateListener = new BluetoothStateListener(milatroAudioManager);
        handler = new Handler(Looper.getMainLooper());
    }

    public final void stopSco() {
        ThreadUtils.checkIsOnMainThread();
        // SCO is torn down only from state 6 or 7; any other state returns without touching audio.
        if (state != 6 && state != 7) {
            return;
        }
        ThreadUtils.checkIsOnMainThread();
        // The timeout task is removed first so it cannot run on this handler after SCO has been
        // stopped here.
        handler.removeCallbacks(scoTimeoutTask);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        state = 5;
    }



    /** Stops SCO before the headset proxy goes away. */
    public final void release() {
        stopSco();
    }

    // Refreshes the state from the headset's connected devices.
    public final void updateStateFromHeadset() {
        // Nothing is done while state is still 1 or before a headset proxy is set.
        if (state == 1 || headset == null) {
            return;
        }
        List<BluetoothDevice> devices = new ArrayList<>();
        try {
            // If the query throws, the empty list stays in place and the state becomes 3.
            devices = headset.getConnectedDevices();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (devices.isEmpty()) {
            state = 3;
        }
        else {
            BluetoothDevice device = devices.get(0);
            state = 4;
        }
    }

}
