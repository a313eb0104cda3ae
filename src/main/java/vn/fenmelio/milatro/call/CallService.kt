/*
 * Runs one voice or video call at a time as a foreground Android service and shares its progress
 * with the call screens through LiveData. Callers set the static flags through start, then bind
 * through CallServiceBinder and call either startCall for an outgoing call, or ringing followed by
 * answerCall for an incoming one. The MilatroCall2 listener turns library signaling states into
 * CallSignal values and posts STARTED once the call is ANSWERED and its media is CONNECTED, in
 * whichever order those two arrive. After that, a one-second Timer counts the call length, reports
 * it to a listener and ends the call at the time limit. endCall reports a CallEnded event, hangs
 * up and stops the service.
 */
package vn.fenmelio.milatro.call

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.SurfaceView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milatro.call.MilatroCall2
import com.milatro.common.MilatroAudioManager
import com.milatro.listener.StatusListener
import com.milatro.video.MilatroVideoTrack

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.R
import vn.fenmelio.milatro.MilatroEvent
import vn.fenmelio.milatro.call.state.CallSignal
import vn.fenmelio.milatro.call.state.StreamState
import vn.fenmelio.milatro.call.utility.RingtonePlayer

class CallService : Service() {

    /**
     * Static state lives outside any service instance, so screens can read it before binding, and
     * onStartCommand can read the flags that start wrote just before startService.
     */
    companion object {
        const val SERVICE_ID = 787

        var isIncomingCall = false
            private set
        /**
         * Length limit in seconds. Zero or a negative value turns the limit off, because
         * CallTimerTask only checks it when it is above zero.
         */
        var limitTimeInSecond: Long = 0
        /**
         * Read by onStartCommand to build the notification. Nothing in this class writes it.
         */
        var isVideoCall = false

        var inCall: Boolean = false
        /**
         * Holds a call until ringing takes it into milatroCall and clears this field, so the same
         * call is never handed off twice.
         */
        var incomingCall: MilatroCall2? = null

        fun start(context: Context, isIncoming: Boolean, limitSeconds: Long = 0) {
            isIncomingCall = isIncoming
            limitTimeInSecond = limitSeconds
            val intent = Intent(context.applicationContext, CallService::class.java)
            context.applicationContext.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context.applicationContext, CallService::class.java)
            context.applicationContext.stopService(intent)
        }
    }

    private val _callSignalingState = MutableLiveData<CallSignal>()
    val callSignalingState: LiveData<CallSignal> = _callSignalingState
    private val _streamState = MutableLiveData<StreamState>()
    val streamState: LiveData<StreamState> = _streamState
    private val _micMediaState = MutableLiveData<Boolean>()
    val micMediaState: LiveData<Boolean> = _micMediaState
    private val _camMediaState = MutableLiveData<Boolean>()
    val camMediaState: LiveData<Boolean> = _camMediaState

    /**
     * Set only when both the ANSWERED and CONNECTED states have been seen. fireCallEvent reports
     * it and then resets it.
     */
    private var isCallStarted = false
    /**
     * Last states the listener received. Keeping both lets the STARTED check succeed whichever
     * callback comes second.
     */
    private var mSignalingState: MilatroCall2.SignalingState? = null
    private var mMediaState: MilatroCall2.MediaState? = null

    private var milatroCall: MilatroCall2? = null
    private var ringtonePlayer: RingtonePlayer? = null
    private var audioManager: MilatroAudioManager? = null

    private val callServiceBinder = CallServiceBinder()
    private val notificationBuilder = CallNotificationBuilder()

    private val callTimerTask = CallTimerTask()
    private val callTimer = Timer()

    private val uiHandler = Handler(Looper.getMainLooper())

    /** Each signal reaches the screens in turn: postValue keeps only the last of those posted at once (ANSWERED, STARTED). */
    private fun postSignal(signal: CallSignal) {
        uiHandler.post { _callSignalingState.value = signal }
    }

    private var callTimerListener: CallTimerListener? = null
    /**
     * Call length in milliseconds, or null before startTimer runs. While it is null, getCallTime
     * returns an empty string.
     */
    private var callTime: Long? = null

    //region Check call duration
    private var startTime: Long = 0

    /**
     * Does nothing when there is no call. A missing callId is sent as "0", and the duration is
     * passed through formatTime first.
     */
    private fun fireCallEvent(callTime: String?, byRemote: Boolean) {
        milatroCall?.apply {
            MyMilatro.callEnded(
                MilatroEvent.CallEnded(
                    this.callId ?: "0",
                    this.to,
                    this.isVideoCall,
                    isCallStarted,
                    byRemote,
                    startTime,
                    callTime?.formatTime()
                )
            )
        }

        if (isCallStarted) {
            isCallStarted = false
        }
    }

    /**
     * Turns "MM:SS" into minutes and seconds followed by their Vietnamese unit words. "HH:MM:SS"
     * keeps only hours and minutes, so "01:02:05" becomes "01 giờ 02 phút". An empty string splits
     * into one part and gives "".
     */
    private fun String.formatTime(): String {
        val output: String
        val split = this.split(":")
        output = when {
            split.size == 1 -> {
                ""
            }
            split.size > 2 -> {
                split[0] + " " + "giờ" + " " + split[1] + " " + "phút"
            }
            else -> {
                split[0] + " " + "phút" + " " + split[1] + " " + "giây"
            }
        }
        return output
    }

    //endregion
    override fun onCreate() {
        super.onCreate()
        ringtonePlayer = RingtonePlayer(applicationContext, R.raw.beep)
    }

    /**
     * Resets inCall and stops the ringtone and audio so that no screen sees a live call after the
     * service is gone.
     */
    override fun onDestroy() {
        Log.d("devuser", "[CallService] onDestroy")
        inCall = false
        callTimer.cancel()
        ringtonePlayer?.stop()
        audioManager?.stop()
        audioManager = null
        milatroCall = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = callServiceBinder

    /**
     * The notification opens the incoming or outgoing screen depending on the flag that start or
     * ringing last set. START_STICKY asks the system to restart the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("devuser", "[CallService] onStartCommand: ")
        val clazz =
            if (isIncomingCall) IncomingCallActivity::class.java else OutgoingCallActivity::class.java
        val notif = notificationBuilder.build(applicationContext, clazz, isVideoCall)
        startForeground(SERVICE_ID, notif)
        return START_STICKY
    }

    /**
     * Here mSignalingState still holds the previous state, because the listener updates it only
     * after this call. ENDED skips endCall when the previous state was BUSY, since BUSY has
     * already ended the call and reported it as ended by the remote side.
     */
    private fun handleCallState(state: MilatroCall2.SignalingState) {
        val callState = when (state) {
            MilatroCall2.SignalingState.CALLING -> {
                startTime = System.currentTimeMillis()
                CallSignal.CALLING
            }
            MilatroCall2.SignalingState.RINGING -> {
                CallSignal.RINGING
            }
            MilatroCall2.SignalingState.ANSWERED -> {
                CallSignal.ANSWERED
            }
            MilatroCall2.SignalingState.BUSY -> {
                inCall = false
                endCall(false, true)
                CallSignal.BUSY
            }
            MilatroCall2.SignalingState.ENDED -> {
                inCall = false
                if (mSignalingState != MilatroCall2.SignalingState.BUSY) endCall(false, false)
                CallSignal.ENDED
            }
        }
        postSignal(callState)
    }

    //region Milatro
    fun startCall(opponentId: String, isVideoCall: Boolean, json: String): Boolean {
        val milatroClient = MyMilatro.client
        if (!milatroClient.isConnected) return false

        audioManager = MilatroAudioManager.create(application)
        audioManager?.start { _, _ -> }
        audioManager?.setSpeakerphoneOn(isVideoCall)

        val from = milatroClient.userId
        val to = opponentId

        milatroCall = MilatroCall2(milatroClient, from, to)
        milatroCall?.isVideoCall = isVideoCall

        // The listener is attached before makeCall, so the first state changes are not missed.
        setListener()

        milatroCall?.custom = json
        milatroCall?.setAutoSendTrackMediaStateChangeEvent(true)

        milatroCall?.makeCall(object : StatusListener() {
            override fun onSuccess() {}
        })
        isIncomingCall = false
        inCall = true
        return true
    }

    private fun setListener() {
        milatroCall?.setCallListener(object : MilatroCall2.MilatroCallListener {
            // Every state change goes through handleCallState first. Only then is it stored and
            // checked for the second half of the STARTED condition.
            override fun onSignalingStateChange(milatroCall2: MilatroCall2?, milatroCallState: MilatroCall2.SignalingState?, reason: String?, sipCode: Int, sipReason: String?) {
                milatroCallState?.let {
                    handleCallState(it)

                    mSignalingState = it
                    if (it == MilatroCall2.SignalingState.ANSWERED
                        && mMediaState == MilatroCall2.MediaState.CONNECTED
                    ) {
                        isCallStarted = true
                        startTimer()
                        Log.d("devuser", "onSignalingStateChange: call started")
                        postSignal(CallSignal.STARTED)
                    }
                }
            }

            // A library error ends the service without calling endCall, so no CallEnded event is
            // fired.
            override fun onError(milatroCall2: MilatroCall2, code: Int, description: String) {
                Log.d("devuser", "[call-onError] code: $code, description: $description")
                inCall = false
                postSignal(CallSignal.ERROR)
                stopSelf()
            }

            // The call was taken on another device, so the screens get ENDED and the service stops
            // without hanging up.
            override fun onHandledOnAnotherDevice(milatroCall2: MilatroCall2, state: MilatroCall2.SignalingState, description: String) {
                inCall = false
                postSignal(CallSignal.ENDED)
                stopSelf()
            }

            // This is the mirror of the signaling check: a CONNECTED media state that arrives
            // after ANSWERED starts the call.
            override fun onMediaStateChange(milatroCall2: MilatroCall2?, mediaState: MilatroCall2.MediaState?) {
                mediaState?.let {
                    mMediaState = it
                }
                if (mSignalingState == MilatroCall2.SignalingState.ANSWERED
                    && mediaState == MilatroCall2.MediaState.CONNECTED
                ) {
                    Log.d("devuser", "onMediaStateChange: call started")
                    isCallStarted = true
                    startTimer()
                    postSignal(CallSignal.STARTED)
                }
            }

            // Posts the isMute flag reported for the AUDIO or VIDEO track, so these values mean
            // muted and not enabled.
            override fun onTrackMediaStateChange(trackId: String?, type: MilatroVideoTrack.MediaType?, isMute: Boolean) {
                type?.let {
                    when (it) {
                        MilatroVideoTrack.MediaType.AUDIO -> {
                            _micMediaState.postValue(isMute)
                        }
                        MilatroVideoTrack.MediaType.VIDEO -> {
                            _camMediaState.postValue(isMute)
                        }
                        else -> {}
                    }
                }
            }

            override fun onLocalStream(milatroCall2: MilatroCall2) {
                _streamState.postValue(StreamState.LocalOn)
            }

            override fun onRemoteStream(milatroCall2: MilatroCall2) {
                _streamState.postValue(StreamState.RemoteOn)
            }

            override fun onCallInfo(milatroCall2: MilatroCall2, json: JSONObject) {}
            override fun onVideoTrackAdded(track: MilatroVideoTrack) {}
            override fun onVideoTrackRemoved(track: MilatroVideoTrack) {}
        })
    }

    /**
     * Requires incomingCall to be set beforehand. Any exception from the library is swallowed, and
     * inCall becomes true only when ringing succeeds.
     */
    fun ringing() {
        isIncomingCall = true
        milatroCall = incomingCall
        incomingCall = null
        audioManager = MilatroAudioManager.create(this)
        audioManager?.start { _, _ -> }
        audioManager?.setSpeakerphoneOn(true)
        setListener()

        try {
            milatroCall?.setAutoSendTrackMediaStateChangeEvent(true)
            milatroCall?.ringing(object : StatusListener() {
                override fun onSuccess() {
                    Log.d("devuser", "RECEIVE CALL ringing")
                    inCall = true
                }
            })
        } catch (e: Exception){}
    }

    fun rejectCall() {
        inCall = false
        milatroCall?.reject(object : StatusListener() {
            override fun onSuccess() {}
        })
        stopSelf()
    }

    fun answerCall() {
        milatroCall?.answer(object : StatusListener() {
            override fun onSuccess() {}
        })
    }

    /**
     * Assigning value directly only works on the main thread, so callers that pass isCancelled as
     * true must be on it. The event is fired before the timer stops, so the last measured length
     * is the one reported.
     */
    fun endCall(isCancelled: Boolean = false, byRemote: Boolean = false) {
        inCall = false
        if(isCancelled) {
            _callSignalingState.value = CallSignal.ENDED
        }
        fireCallEvent(getCallTime(), byRemote)
        stopTimer()
        milatroCall?.hangup(object : StatusListener() {
            override fun onSuccess() {}
        })
        stopSelf()
    }

    fun switchCamera() {
        milatroCall?.switchCamera(object : StatusListener() {
            override fun onSuccess() {}
        })
    }

    fun camera(isEnabled: Boolean) {
        milatroCall?.enableVideo(isEnabled)
    }

    fun resumeLocalStream() {
        milatroCall?.resumeVideo()
    }

    /**
     * Returns null when the call has no local view yet, and in that case nothing is rendered.
     */
    fun localStream(): SurfaceView? {
        val localView = milatroCall?.localView ?: return null
        milatroCall?.renderLocalView(true)
        return localView
    }

    fun remoteStream(): SurfaceView? {
        val remoteView = milatroCall?.remoteView ?: return null
        milatroCall?.renderRemoteView(false)
        return remoteView
    }

    fun mute(isMuted: Boolean) {
        milatroCall?.mute(isMuted)
    }

    fun speaker(isOn: Boolean) {
        audioManager?.setSpeakerphoneOn(isOn)
    }

    //endregion

    //region Ringtone
    fun playRingtone() {
        ringtonePlayer?.play(true)
    }

    fun stopRingtone() {
        ringtonePlayer?.stop()
    }
    //endregion

    //region CallTimer
    fun setCallTimerCallback(callback: CallTimerListener) {
        callTimerListener = callback
    }

    fun removeCallTimerCallback() {
        callTimerListener = null

    }

    /**
     * The count starts at 1000 ms, not 0. The isRunning guard keeps the task from being scheduled
     * a second time on the same Timer.
     */
    private fun startTimer() {
        if (callTime == null) {
            callTime = 1000L // 1s
        }
        if (!callTimerTask.isRunning) {
            callTimer.scheduleAtFixedRate(callTimerTask, 0L, 1000L)
        }
    }

    /**
     * Also drops the time listener, so no update is sent after the call ends.
     */
    private fun stopTimer() {
        removeCallTimerCallback()
        callTimer.cancel()
        callTimer.purge()
    }

    /**
     * For example, 3725000 ms gives 3725 seconds, which splits into "05" seconds, "02" minutes and
     * "01" hour, giving "01:02:05". Under one hour the result is "MM:SS".
     */
    private fun getCallTime(): String {
        val time = callTime
        var callTime = ""
        if (time != null) {
            // The literal becomes "%02d", which pads each part to two digits.
            val formatter = String.format("%%0%dd", 2)
            //Split the calling time to second minute and hour
            var seconds = (time / 1000)
            val secondsString = formatter.format(seconds % 60)
            val minutesString = formatter.format((seconds % 3600) / 60)
            val hoursString = formatter.format(seconds / 3600)

            //Show minutes and seconds or hours minutes and seconds
            callTime = minutesString + ":" + secondsString
            if (hoursString.isNotEmpty() && hoursString != "00") {
                callTime = hoursString + ":" + callTime
            }
        }
        return callTime
    }

    /**
     * Runs on the Timer's background thread. For that reason signals and time updates are posted
     * to uiHandler instead of being set directly.
     */
    inner class CallTimerTask : TimerTask() {
        var isRunning: Boolean = false

        override fun run() {
            isRunning = true
            // Adds one second on each tick once startTimer has given callTime a value.
            callTime = if (callTime != null) callTime!! + 1000L else null
            val time = callTime
            // When the limit is reached, the call ends as a local hangup and the screens get
            // ENDED.
            if (limitTimeInSecond > 0 && time != null && time / 1000 >= limitTimeInSecond) {
                endCall(false, false)
                postSignal(CallSignal.ENDED)
            }

            callTimerListener?.let {
                val callTime = getCallTime()
                // An empty string means there is no time yet, so the listener is not called.
                if (callTime.isNotEmpty()) uiHandler.post {
                    it.onCallTimeUpdate(callTime)
                }
            }
        }
    }

    interface CallTimerListener {
        fun onCallTimeUpdate(time: String)
    }
    //endregion

    inner class CallServiceBinder : Binder() {
        val service: CallService get() = this@CallService
    }
}
