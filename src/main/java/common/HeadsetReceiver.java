/*
 * A receiver whose only state is the controller it reads and writes. controller.state gates and
 * advances the handling, and the controller's handler, SCO timeout task and audio manager are
 * driven from here. Each broadcast changes at most one state and asks for at most one device
 * update.
 */
package common;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BluetoothController;

/**
 * Follows the Bluetooth headset's connection and SCO audio broadcasts for the controller: a
 * connection change or a dropped SCO link makes the audio manager pick its device again; SCO audio
 * coming up while connecting (6) moves the controller to connected (7). Ignored in state 1.
 */
public final class HeadsetReceiver extends BroadcastReceiver {
    private final BluetoothController controller;

    public HeadsetReceiver(BluetoothController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (controller.state == 1) {
            return;
        }
        String action = intent.getAction();
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // A missing state extra counts as disconnected, so SCO is stopped in that case as
            // well.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                // SCO is stopped first, and only then is the device chosen again below.
                controller.stopSco();
            }
            // The intermediate connecting and disconnecting states change nothing.
            if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_DISCONNECTED) {
                controller.milatroAudioManager.updateAudioDeviceState();
            }
        } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
            if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                // The SCO link came up, so the pending timeout is cancelled whatever the
                // controller's state.
                controller.handler.removeCallbacks(controller.scoTimeoutTask);
                if (controller.state == 6) {
                    controller.state = 7;
                    controller.milatroAudioManager.updateAudioDeviceState();
                }
            } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED && !isInitialStickyBroadcast()) {
                controller.milatroAudioManager.updateAudioDeviceState();
            }
        }
    }
}
