/*
 * Handles clicks on a video preview screen whose views live on an AppConfig owner. Type 0 hides
 * the replay button and resumes the video, and type 1 only resumes it. Any other type stores the
 * owner's image bytes in a static field of CameraKycDialogFragment and moves on to the upload
 * fragment.
 */
package bootstrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final int type;
    public final AppConfig owner;

    public VideoClickListener( AppConfig owner, int type ) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick( View view ) {
        switch ( this.type ) {
            case 0:
                ImageView replay = this.owner.replayButton;
                if ( replay != null ) {
                    replay.setVisibility( View.GONE );
                }
                VideoView video0 = this.owner.videoView;
                Intrinsics.checkNotNull( video0 );
                // Starting only when the video is not already playing leaves an active playback
                // untouched.
                if ( !video0.isPlaying() ) {
                    video0 = this.owner.videoView;
                    if ( video0 != null ) { video0.start(); }
                }
                break;
            case 1:
                VideoView video1 = this.owner.videoView;
                Intrinsics.checkNotNull( video1 );
                if ( !video1.isPlaying() ) {
                    video1 = this.owner.videoView;
                    if ( video1 != null ) { video1.start(); }
                }
                break;
            default:
                byte[] frontImg = CameraKycDialogFragment.cachedImageFront;
                CameraKycDialogFragment.cachedImageFront = this.owner.imageBytes;
                UploadKycFragment uploadFragment = new UploadKycFragment();
                FragmentManager fragmentManager = this.owner.getParentFragmentManager();
                // getClass throws NullPointerException if the parent fragment manager is null,
                // before any transaction is built.
                fragmentManager.getClass();
                androidx.fragment.app.a_2 tx = new androidx.fragment.app.a_2( fragmentManager );
                tx.d( null );
                // The upload fragment goes into the content_kyc container, the same target
                // NavigationClickListener uses.
                tx.f( R.id.content_kyc, uploadFragment, null, 1 );
                tx.k();
                break;
        }
    }
}
