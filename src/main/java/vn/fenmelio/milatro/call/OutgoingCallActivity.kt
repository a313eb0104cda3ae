/*
 * Runs the caller side of a call: onCreate reads the video flag and shows ConnectingCallFragment,
 * onResume binds the call service, and once the service connects, the call is started toward the
 * opponent extra. Signals from the service's LiveData then play or stop the ringtone, swap in a
 * conversation fragment on ANSWERED, and close the screen on BUSY, ERROR or ENDED. The companion
 * builds the launching intent with the extras read here.
 */
package vn.fenmelio.milatro.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import vn.fenmelio.milatro.R
import vn.fenmelio.milatro.call.fragment.AudioConversationFragment
import vn.fenmelio.milatro.call.fragment.ConnectingCallFragment
import vn.fenmelio.milatro.call.fragment.VideoConversationFragment
import vn.fenmelio.milatro.call.state.CallSignal

class OutgoingCallActivity : BaseCallActivity() {

    override fun onCallServiceConnected() {
        val opponent = intent.getStringExtra("opponent") ?: ""
        // A missing or blank opponent finishes the screen before startCall, so no call is placed.
        if (opponent.isBlank()) {
            toast("invalid opponent")
            finish()
            return
        }

        // Without a json extra, an empty JSON object, "{}", is sent.
        val json = intent.getStringExtra("json") ?: JSONObject().toString()

        // isVideoCall is already set here, because onCreate runs before the onResume that binds
        // the service.
        callService?.startCall(opponent, isVideoCall, json)
        callService?.callSignalingState?.observe(this) {
            onCallSignal(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)
        config()
        isVideoCall = intent.getBooleanExtra("videoCall", false)
        addFragment(R.id.fragment_container, ConnectingCallFragment())
    }

    override fun onResume() {
        super.onResume()
        bindCallService()
        Handler(Looper.getMainLooper()).postDelayed({
            checkPermission(isVideoCall)
        }, 1000)
    }

    private fun onCallSignal(activity: OutgoingCallActivity, signal: CallSignal) {
        Log.d("devuser", "[CALLER] call signal: $signal")
        when (signal) {
            CallSignal.ANSWERED -> {
                callService?.stopRingtone()
                addFragment(R.id.fragment_container, if (isVideoCall) VideoConversationFragment() else AudioConversationFragment())
            }
            CallSignal.CALLING -> {
            }
            CallSignal.BUSY -> {
                toast("người nhận cuộc gọi hiện đang bận")
                finish()
            }
            CallSignal.ERROR -> {
                toast("không thể kết nối dịch vụ")
                finish()
            }
            CallSignal.RINGING -> {
                // The caller hears the ringtone once the callee reports RINGING, and ANSWERED
                // stops it.
                callService?.playRingtone()
            }
            CallSignal.STARTED -> {
            }
            CallSignal.ENDED -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
    }

    /**
     * Public so that ConnectingCallFragment's hang-up buttons can end the call.
     */
    fun hangUp() {
        endCall()
    }

    companion object {
        /** The call-signal handler, for the Java LiveDataObserver. */
        @JvmStatic
        fun handleCallSignal(activity: OutgoingCallActivity, signal: CallSignal) = activity.onCallSignal(activity, signal)

        /** Java form of the delayed permission check onResume posts. */
        @JvmStatic
        fun checkPermissionOnResume(activity: OutgoingCallActivity) = activity.checkPermission(activity.isVideoCall)

        /**
         * The extra keys must match those read in onCreate and onCallServiceConnected.
         */
        fun intent(context: Context, opponentId: String, videoCall: Boolean, json: String): Intent {
            val intent = Intent(context, OutgoingCallActivity::class.java)
            intent.putExtra("opponent", opponentId)
            intent.putExtra("videoCall", videoCall)
            intent.putExtra("json", json)
            return intent
        }
    }
}
