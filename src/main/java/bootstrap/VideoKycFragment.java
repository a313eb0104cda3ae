/*
 * Builds the video KYC recording screen. It opens the camera preview, tints the record button's
 * animation in the theme's primary color, and ties the camera to the view lifecycle. The header
 * back button posts a close event, and the record button goes to ClickRouter type 14. Camera
 * events go to a CameraCallback of type 3 that holds this fragment.
 */
package bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.cameraview.CameraView;

import capture.CameraCallback;

import com.airbnb.lottie.LottieProperty;

import ui.ViewInflater;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoKycFragment extends Fragment {
    public CameraView cameraView;
    public LottieAnimationView recordButton;
    public ImageView backButton;
    public boolean isRecording;

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        final View view = ViewInflater.inflate( inflater, "inflater", R.layout.payme_take_video_kyc, container, false,
                "inflater?.inflate(R.layo\u2026eo_kyc, container, false)" );
        cameraView = view.findViewById( R.id.previewCamera );
        recordButton = view.findViewById( R.id.btn_takepicture );
        backButton = view.findViewById( R.id.buttonBackHeader );
        CardView videoCard = view.findViewById( R.id.cardViewCamera );
        CameraView camera = this.cameraView;
        Intrinsics.checkNotNull( camera );
        // The camera is opened before its lifecycle owner and listener are set. The layout must
        // contain previewCamera and buttonBackHeader, or this method throws NullPointerException.
        camera.open();
        backButton.setOnClickListener( ActionClickListener.closeVideo );
        LottieAnimationView button = this.recordButton;
        if ( button != null ) {
            // The key path matches the layer named Camera and every layer below it, and
            // colorFilter0 paints them with SRC_ATOP.
            button.addValueCallback( new com.airbnb.lottie.model.KeyPath( "Camera", "**" ), LottieProperty.COLOR_FILTER, ColorFilterFactory.colorFilter0 );
        }
        CameraView camera2 = this.cameraView;
        Intrinsics.checkNotNull( camera2 );
        camera2.setLifecycleOwner( getViewLifecycleOwner() );
        CameraView camera3 = this.cameraView;
        Intrinsics.checkNotNull( camera3 );
        camera3.addCameraListener( new CameraCallback( this, 3 ) );
        View button2 = this.recordButton;
        if ( button2 != null ) { button2.setOnClickListener( new app.common.ClickRouter( 14, this ) ); }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
