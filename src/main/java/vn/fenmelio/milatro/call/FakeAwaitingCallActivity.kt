/*
 * Shows only a spinner and closes itself on whichever comes first: an incoming-call event, a
 * call-ended event that arrives after opening, or sixty seconds.
 */
package vn.fenmelio.milatro.call

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import vn.fenmelio.milatro.MilatroEvent
import vn.fenmelio.milatro.MyMilatro

/**
 * Opened from the incoming-call push (notification action or full-screen intent): waits while the
 * client connects and the call arrives. CallService then opens IncomingCallActivity, so this screen
 * closes on the call or on the end of the push's one-minute window.
 */
class FakeAwaitingCallActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        // The event LiveData hands over its last value first: the end of an earlier call is not this call's.
        val before = MyMilatro.getMilatroEvent().value
        MyMilatro.getMilatroEvent().observe(this) {
            // The !== check compares identity, so the CallEnded object already held when the
            // screen opened is ignored, while any later one closes it even if equal in value.
            if (it is MilatroEvent.IncomingCall || (it is MilatroEvent.CallEnded && it !== before)) finish()
        }
        handler.postDelayed({ finish() }, 60_000L)
    }

    override fun onDestroy() {
        // Drops the pending timeout so its runnable doesn't hold the destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
