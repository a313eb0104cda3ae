/*
 * Receives camera results for the KYC screens and routes them by kind to the owning fragment. A
 * taken photo is kept in the TakePictureFragment and previewed. A finished video is read into
 * memory and handed to a review fragment pushed on top. Callbacks that do not match kind are
 * ignored, so a kind-1 instance never reacts to video and a kind-3 instance never reacts to
 * photos.
 */
package capture;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import bootstrap.AppConfig;
import bootstrap.TakePictureFragment;
import bootstrap.VideoKycFragment;

import vn.fenmelio.velsaren.ai.R;

/**
 * Camera events of the KYC capture steps; the int kind picks the step: 1 is the face photo, 3 the
 * video.
 */
public final class CameraCallback extends CameraListener {
    public final Object owner;
    public final int kind;

    public CameraCallback( Object owner, int kind ) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPictureTaken( PictureResult result ) {
        if ( this.kind != 1 ) {
            return;
        }
        TakePictureFragment fragment = (TakePictureFragment) this.owner;
        // The bytes wait for the next button; the confirm screen shows the photo until then.
        fragment.photoBytes = result.getData();
        result.toBitmap( bitmap -> fragment.previewImage.setImageBitmap( bitmap ) );
        fragment.confirmScreen.setVisibility( View.VISIBLE );
    }

    @Override
    public final void onVideoTaken( VideoResult result ) {
        if ( this.kind != 3 ) {
            return;
        }
        VideoKycFragment fragment = (VideoKycFragment) this.owner;
        // Cleared before the review screen is pushed, whatever happens to the transaction.
        fragment.isRecording = false;
        // The review screen plays the video back and hands its bytes on to the upload step.
        AppConfig reviewFragment = new AppConfig();
        // readBytes loads the whole video file into memory on the calling thread.
        reviewFragment.imageBytes = kotlin.io.FilesKt.readBytes( result.getFile() );
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.addToBackStack( null );
        // add with a back-stack entry keeps the recording fragment underneath, so back returns to
        // it.
        transaction.add( R.id.content_kyc, reviewFragment, null );
        transaction.commit();
    }
}
