/*
 * Runs once the owner's video is prepared, sizing its container from the container's width and the
 * MediaPlayer's reported video dimensions.
 */
package bootstrap;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AppConfig owner;

    public VideoPreparedListener( AppConfig owner ) {
        this.owner = owner;
    }

    // Scales the container height to the video's aspect ratio, then shows the first frame paused
    @Override
    public final void onPrepared(MediaPlayer mp) {
        ViewGroup.LayoutParams paramsCached = null;
        Float containerWidth = null;
        View container = this.owner.videoContainer;
        if ( container != null ) { paramsCached = container.getLayoutParams(); }
        Intrinsics.checkNotNullExpressionValue( mp, "mp" );
        float videoWidth = (float) mp.getVideoWidth();
        float videoHeight = (float) mp.getVideoHeight();
        View ctrEm = this.owner.videoContainer;
        if ( ctrEm != null ) { containerWidth = (float) ctrEm.getWidth(); }
        if ( containerWidth != null ) {
            // Height follows the video's aspect ratio: a 1280x720 video in a 1080-pixel-wide
            // container gives 720 / 1280 * 1080 = 607.5, truncated to 607. A zero video width
            // gives NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            if ( paramsCached != null ) { paramsCached.height = (int)( ( videoHeight / videoWidth ) * containerWidth ); }
        }
        View container2 = this.owner.videoContainer;
        // Passing the params back through setLayoutParams requests a new layout, which changing
        // the height field alone would not do.
        if ( container2 != null ) { container2.setLayoutParams( paramsCached ); }
        VideoView video = this.owner.videoView;
        if ( video != null ) { video.start(); }
        video = this.owner.videoView;
        if ( video != null ) { video.pause(); }
    }
}
