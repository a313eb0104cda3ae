/*
 * Switches the device into call audio and back. start saves the current mode and speakerphone
 * setting, takes transient voice-call focus and enters communication mode; stop restores both
 * settings and drops focus. In between, updateAudioDeviceState picks the speaker, a wired headset
 * or the earpiece and reports only real changes, and it is run again by setSpeakerphoneOn and by
 * outside callers.
 */
package com.milatro.common;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing of a call: while started, the device is in communication mode with audio focus;
 * sound goes to the speaker or the earpiece (a wired headset when one is plugged in), and the
 * listener is told the chosen device and the available ones.
 */
public class MilatroAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        NONE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private boolean running;
    /**
     * Saved at start and put back at stop, so the call leaves the device in the mode it found.
     */
    private int savedMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphone;
    private boolean speakerphoneOn;
    /**
     * Starts as NONE, which updateAudioDeviceState never picks, so the first update always counts
     * as a change.
     */
    private AudioDevice selectedDevice = AudioDevice.NONE;

    private MilatroAudioManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static MilatroAudioManager create(Context context) {
        return new MilatroAudioManager(context);
    }

    public void start(AudioManagerEvents audioManagerEvents) {
        // A second start would overwrite the saved mode with communication mode, so it is ignored.
        if (running) {
            return;
        }
        running = true;
        events = audioManagerEvents;
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        // No focus listener is given, so a loss of focus is not reported; stop abandons focus with
        // null to match.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        updateAudioDeviceState();
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        audioManager.abandonAudioFocus(null);
        events = null;
    }

    public void setSpeakerphoneOn(boolean on) {
        speakerphoneOn = on;
        updateAudioDeviceState();
    }

    /** Chooses the device for the current state and tells the listener when it changed. */
    @SuppressWarnings("deprecation")
    public void updateAudioDeviceState() {
        Set<AudioDevice> available = new HashSet<>();
        available.add(AudioDevice.SPEAKER_PHONE);
        boolean wired = audioManager.isWiredHeadsetOn();
        available.add(wired ? AudioDevice.WIRED_HEADSET : AudioDevice.EARPIECE);
        // The speaker wins if it was asked for, then a plugged headset, then the earpiece. For
        // example, with the speaker off and a headset plugged in, the device is WIRED_HEADSET and
        // the available set is {SPEAKER_PHONE, WIRED_HEADSET}.
        AudioDevice device = speakerphoneOn ? AudioDevice.SPEAKER_PHONE : wired ? AudioDevice.WIRED_HEADSET : AudioDevice.EARPIECE;
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (device != selectedDevice) {
            selectedDevice = device;
            if (events != null) {
                events.onAudioDeviceChanged(device, available);
            }
        }
    }
}
