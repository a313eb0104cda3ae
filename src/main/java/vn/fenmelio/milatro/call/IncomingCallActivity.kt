/*
 * Runs the callee side of a call: onCreate clears the call notification, calls resetCallId on the
 * push handler, reads the video flag and shows IncomingCallFragment, and onResume binds the call
 * service. Once the service connects, it rings, and each CallSignal from its LiveData reaches
 * onCallSignal, which shows a conversation fragment on ANSWERED and closes the screen on ERROR or
 * ENDED. The public accept and reject methods drive the service. inCall, set by accept, gates the
 * end-call check in onActivityResult, and companion functions give Java callers the same paths.
 */
package vn.fenmelio.milatro.call

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.R
import vn.fenmelio.milatro.MilatroPrefManager
import vn.fenmelio.milatro.call.fragment.AudioConversationFragment
import vn.fenmelio.milatro.call.fragment.IncomingCallFragment
import vn.fenmelio.milatro.call.fragment.VideoConversationFragment
import vn.fenmelio.milatro.call.state.CallSignal

class IncomingCallActivity : BaseCallActivity() {

    /**
     * Observing with the activity as lifecycle owner ties signal delivery to it, so nothing
     * reaches onCallSignal after the activity is destroyed.
     */
    override fun onCallServiceConnected() {
        callService?.playRingtone()
        callService?.ringing()
        callService?.callSignalingState?.observe(this) {
            onCallSignal(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)
        config()
        // dismiss the incoming call notification
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(73113)
        MyMilatro.callPushMessageHandler.resetCallId()
        isVideoCall = intent.getBooleanExtra("videoCall", false)
        addFragment(R.id.fragment_container, IncomingCallFragment())
    }

    override fun onResume() {
        super.onResume()
        bindCallService()
        // Each resume posts another check on the main looper, one second later.
        Handler(Looper.getMainLooper()).postDelayed({
            checkMicrophonePermission()
        }, 1000)
    }

    private fun checkMicrophonePermission() {
        val applicationContext: Context = this.applicationContext
        // Launches the permission screen only when checkPermission is true and the stored
        // preference, which is true when unset, is also true.
        if (checkPermission(Manifest.permission.RECORD_AUDIO) &&
            MilatroPrefManager.getInstance(applicationContext).get(Manifest.permission.RECORD_AUDIO, true)) {
            CallPermissionsActivity.startForResult(this, true, *arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            ))
        }
    }

    private fun onCallSignal(activity: IncomingCallActivity, signal: CallSignal) {
        Log.d("devuser", "[CALLEE] call signal: $signal")
        when (signal) {
            CallSignal.ANSWERED -> {

                callService?.stopRingtone()
                // Audio calls turn the speaker off, while video calls leave it as the service has
                // it.
                if (!isVideoCall) {
                    callService?.speaker(false)
                }

                addFragment(R.id.fragment_container, if (isVideoCall) VideoConversationFragment() else AudioConversationFragment())
            }
            CallSignal.CALLING, CallSignal.BUSY -> {
            }
            CallSignal.ERROR -> {
                toast("không thể kết nối dịch vụ")
                finish()
            }
            CallSignal.RINGING -> {
            }
            CallSignal.STARTED -> {
            }
            CallSignal.ENDED -> {
                finish()
            }
        }
    }

    /**
     * Back does nothing here, so the screen closes through reject or an ERROR or ENDED signal
     * instead.
     */
    override fun onBackPressed() {
    }

    private var inCall: Boolean = false
    fun accept() {
        val applicationContext: Context = this.applicationContext
        // With the preference false and checkPermission true, endCall is scheduled a second later,
        // yet the call is still answered and inCall is still set below.
        if (MilatroPrefManager.getInstance(applicationContext).get(Manifest.permission.RECORD_AUDIO, true).not()
                && checkPermission(Manifest.permission.RECORD_AUDIO)) {
            Handler(Looper.getMainLooper()).postDelayed({
                endCall()
            }, 1000)
        }
        callService?.answerCall()
        inCall = true
    }

    fun reject() {
        callService?.rejectCall()
        // The screen closes one second after rejectCall, whatever signals arrive meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 321: result of the call permissions screen
        if (requestCode == 321 &&
                inCall && checkPermission(Manifest.permission.RECORD_AUDIO)) {
            endCall()
        }
    }

    /** The delayed actions above, for the Java IncomingCallTask. */
    companion object {
        /** The call-signal handler, for the Java LiveDataObserver. */
        @JvmStatic
        fun handleCallSignal(activity: IncomingCallActivity, signal: CallSignal) = activity.onCallSignal(activity, signal)

        @JvmStatic
        @JvmName("runEndCall\$lambda12")
        fun runEndCall(activity: IncomingCallActivity) = activity.endCall()

        @JvmStatic
        @JvmName("finishActivity\$lambda7")
        fun finishActivity(activity: IncomingCallActivity) = activity.finish()

        @JvmStatic
        @JvmName("checkMicrophoneOnResume\$lambda8")
        fun checkMicrophoneOnResume(activity: IncomingCallActivity) = activity.checkMicrophonePermission()
    }
}
