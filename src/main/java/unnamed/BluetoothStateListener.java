/*
 * Holds one audio manager and, on every state-change call, asks it to refresh its audio device
 * state. It keeps no state of its own.
 */
package unnamed;

import com.milatro.common.MilatroAudioManager;

/** Told when the Bluetooth headset comes or goes: the audio manager picks its device again. */
public final class BluetoothStateListener {
    private final MilatroAudioManager audioManager;

    public BluetoothStateListener(MilatroAudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void onStateChanged() {
        audioManager.updateAudioDeviceState();
    }
}
