/*
 * Holds at most one MediaPlayer: play stops and releases the previous one first, and stop can be
 * called repeatedly because it clears the field.
 */
package vn.fenmelio.milatro.call.utility

import android.content.Context
import android.media.MediaPlayer

/** Plays a raw sound resource (the call's ringing tone), once or looping, until stopped. */
class RingtonePlayer(private val context: Context, private val resId: Int) {
    private var player: MediaPlayer? = null

    fun play(looping: Boolean) {
        stop()
        // MediaPlayer.create returns null if the resource can't be prepared; then nothing plays
        // and player stays null.
        player = MediaPlayer.create(context, resId)?.apply {
            isLooping = looping
            start()
        }
    }

    fun stop() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
    }
}
