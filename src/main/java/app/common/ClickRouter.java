/*
 * Routes clicks by an int kind fixed at construction. Only kind 14 acts: it starts or stops video
 * recording on the VideoKycFragment held as target, and every other kind returns with no effect.
 * The fragment's isRecording flag is the shared state that decides which of the two happens.
 */
package app.common;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import bootstrap.VideoKycFragment;

/**
 * One click listener class for several screens; the int kind picks the handler and target is the
 * screen or holder it acts on.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter( int kind, Object target ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick( View view ) {
        switch ( this.kind ) {
            // The KYC record button: the first tap starts the video, the next one stops it.
            case 14: {
                // For kind 14, target must be a VideoKycFragment, or this cast throws
                // ClassCastException.
                VideoKycFragment fragment = (VideoKycFragment) this.target;
                CameraView camera = fragment.cameraView;
                if ( fragment.isRecording ) {
                    camera.stopVideo();
                    return;
                }
                // The flag is raised before the snapshot call, so even a quick second tap takes
                // the stop branch.
                fragment.isRecording = true;
                fragment.recordButton.playAnimation();
                // The file name is fixed, so every recording targets the same path in the cache
                // directory.
                camera.takeVideoSnapshot( new File( fragment.requireContext().getCacheDir(), "video_kyc.mp4" ) );
                return;
            }
            default:
                return;
        }
    }
}
