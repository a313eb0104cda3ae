/*
 * Shows the owner's replay button when video playback reaches its end; VideoClickListener type 0
 * hides it again when the video is restarted.
 */
package bootstrap;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AppConfig owner;

    public VideoCompletionListener( AppConfig owner ) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion( MediaPlayer mp ) {
        ImageView replay = this.owner.replayButton;
        if ( replay != null ) { replay.setVisibility( View.VISIBLE ); }
    }
}
