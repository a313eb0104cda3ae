/*
 * Shows the caller's waiting screen: onCreateView keeps the status TextView, and onViewCreated, if
 * MyMilatro supplies a remote fragment, passes it with the tag remote_fragment to a transaction
 * from LayoutInflaterUtils over the child fragment manager. It then wires both hang-up buttons to
 * OutgoingCallActivity.hangUp and the mic, speaker and camera toggles to shared CallActions
 * fields. It also makes the video or audio button set visible and starts a text animation. That
 * animation is a self-reposting Runnable on handler that steps current and rewrites the label
 * every 500 ms until onStop removes it, and companion functions repeat the listener bodies for
 * Java listener classes.
 */
package vn.fenmelio.milatro.call.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import unnamed.LayoutInflaterUtils
import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.R
import vn.fenmelio.milatro.call.CallRemoteFragment
import vn.fenmelio.milatro.call.CallService
import vn.fenmelio.milatro.call.OutgoingCallActivity
import vn.fenmelio.milatro.call.state.CallActions

class ConnectingCallFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_connecting_call, container, false)
        hangingText = layout.findViewById(R.id.hanging_text)
        return layout
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    private val handler: Handler = Handler()
    private var current: Int = 3
    private var hangingText: TextView? = null

    // cycles the trailing dots of the ringing text every 500 ms
    private val textLoadingTask = object : Runnable {
        override fun run() {
            // Starting from 3, the ticks give 2 (one dot), then 1 (two dots), then 0, which resets
            // to 3 (three dots), so the dots grow 1, 2, 3 and repeat.
            current--

            if (current < 1) {
                current = 3
                hangingText?.text = "Đang đổ chuông..."

            } else if (current == 1) {
                hangingText?.text = "Đang đổ chuông.."
            } else {
                hangingText?.text = "Đang đổ chuông."
            }

            // The task reposts itself, so the loop keeps running until onStop removes it.
            handler.postDelayed(this, 500)
        }
    }

    override fun onStop() {
        handler.removeCallbacks(textLoadingTask)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val remoteFragment: CallRemoteFragment? = MyMilatro.getCallRemoteView()

        // Without a remote fragment, none of the buttons, toggles or the animation below is set
        // up.
        if(remoteFragment != null)
        {
            LayoutInflaterUtils.beginTransaction(childFragmentManager, childFragmentManager).also {
                it.h(R.id.remote_fragment_container, remoteFragment, "remote_fragment")
                it.k()
            }

            // Precondition: the host must be OutgoingCallActivity, or this cast throws
            // ClassCastException.
            val activity: OutgoingCallActivity = activity as OutgoingCallActivity

            view.findViewById<View>(R.id.button_hangup_call).setOnClickListener { activity.hangUp() }
            view.findViewById<View>(R.id.button_hangup_call_audio).setOnClickListener { activity.hangUp() }

            val textMicAudio = view.findViewById<TextSwitcher>(R.id.text_mic_audio)
            val textSpeaker = view.findViewById<TextSwitcher>(R.id.text_speaker)
            // setCurrentText sets the labels without the switcher's animation, while the listeners
            // use setText, which animates.
            textMicAudio.setCurrentText("Tắt tiếng")
            textSpeaker.setCurrentText("Loa ngoài")
            val toggleMicAudio = view.findViewById<ToggleButton>(R.id.toggle_mic_audio)
            val toggleSpeaker = view.findViewById<ToggleButton>(R.id.toggle_speaker)
            toggleMicAudio.setOnCheckedChangeListener { button, b ->
                CallActions.microOn = b
                if (b) {
                    textMicAudio.setText("Tắt tiếng")
                } else {
                    textMicAudio.setText("Mở tiếng")
                }
            }
            // true labels the loudspeaker and false the earpiece, matching the value written to
            // CallActions.speakerIn.
            toggleSpeaker.setOnCheckedChangeListener { button, b ->
                CallActions.speakerIn = b
                if (b) {
                    textSpeaker.setText("Loa ngoài")
                } else {
                    textSpeaker.setText("Loa trong")
                }
            }

            val textMic = view.findViewById<TextSwitcher>(R.id.text_mic)
            textMic.setCurrentText("Tắt tiếng")
            val toggleMic = view.findViewById<ToggleButton>(R.id.toggle_mic)

            val actionSwitchCamera = view.findViewById<ToggleButton>(R.id.action_switch_camera)
            val toggleCamera = view.findViewById<ToggleButton>(R.id.toggle_camera)

            // This toggle and the audio-set mic toggle both write the same CallActions.microOn.
            toggleMic.setOnCheckedChangeListener { button, b ->
                CallActions.microOn = b
                if (b) {
                    textMic.setText("Tắt tiếng")
                } else {
                    textMic.setText("Mở tiếng")
                }
            }

            actionSwitchCamera.setOnCheckedChangeListener { buttonView, isCheck ->
                CallActions.cameraFront = isCheck
            }

            // Turning the camera off disables the switch-camera toggle and dims it to 0.7 alpha,
            // and turning it on restores 1f.
            toggleCamera.setOnCheckedChangeListener { button, b ->
                CallActions.cameraOn = b
                if (b) {
                    actionSwitchCamera.isEnabled = true
                    actionSwitchCamera.alpha = 1f
                } else {
                    actionSwitchCamera.isEnabled = false
                    actionSwitchCamera.alpha = 0.7f
                }
            }

            // The button set follows the static CallService.isVideoCall, not the activity's
            // isVideoCall.
            if (CallService.isVideoCall) {
                view.findViewById<View>(R.id.element_set_video_buttons).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.element_set_audio_buttons).visibility = View.VISIBLE
            }

            // Starts the dots loop, which is posted only here.
            handler.postDelayed(textLoadingTask, 500)
        }
    }

    /** The listener bodies above, for the Java listeners (OutgoingClickListener, ConnectingSwitcherListener). */
    companion object {
        /**
         * These mirror the lambdas in onViewCreated, so a label or CallActions change must be made
         * in both places.
         */
        @JvmStatic
        fun onHangUpVideoClicked(activity: OutgoingCallActivity, view: View) = activity.hangUp()

        @JvmStatic
        fun onHangUpAudioClicked(activity: OutgoingCallActivity, view: View) = activity.hangUp()

        @JvmStatic
        fun onMicAudioToggled(text: TextSwitcher, button: android.widget.CompoundButton, on: Boolean) {
            CallActions.microOn = on
            text.setText(if (on) "Tắt tiếng" else "Mở tiếng")
        }

        /**
         * Shares the audio mic logic, so both mic toggles write microOn and show the same labels.
         */
        @JvmStatic
        fun onMicToggled(text: TextSwitcher, button: android.widget.CompoundButton, on: Boolean) =
            onMicAudioToggled(text, button, on)

        @JvmStatic
        fun onSpeakerToggled(text: TextSwitcher, button: android.widget.CompoundButton, on: Boolean) {
            CallActions.speakerIn = on
            text.setText(if (on) "Loa ngoài" else "Loa trong")
        }
    }
}
