/*
 * Runs once after the SCO start timeout and settles the controller's state from what the headset
 * reports now. It reads and writes the controller's fields directly, then asks the audio manager
 * to re-evaluate devices.
 */
package tasks;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import unnamed.BluetoothController;

/**
 * R8-merged runnable over a captured object. Case 12: the Bluetooth SCO start timed out. When the
 * controller is still connecting (state 6) and its headset now carries audio, SCO counts as
 * connected (state 7); otherwise SCO is stopped. Either way the audio device choice is redone.
 */
public final class ScoTimeoutTask implements Runnable {
    public final int caseId;
    public final Object captured;

    public ScoTimeoutTask(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public void run() {
        BluetoothController controller = (BluetoothController) captured;
        // Nothing happens unless a headset is present and the state is 6; in every other case even
        // the device choice is not redone.
        if (controller.state == 1 || controller.headset == null || controller.state != 6) {
            return;
        }
        boolean connected = false;
        List<BluetoothDevice> devices = controller.headset.getConnectedDevices();
        // Only the first connected device is checked, and having no connected device counts as not
        // connected.
        if (!devices.isEmpty() && controller.headset.isAudioConnected(devices.get(0))) {
            connected = true;
        }
        if (connected) {
            controller.state = 7;
        } else {
            controller.stopSco();
        }
        controller.milatroAudioManager.updateAudioDeviceState();
    }
}
