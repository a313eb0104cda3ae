/*
 * Builds the single-photo capture screen. It inflates the layout, looks up the camera preview, the
 * shutter and the header and footer buttons, tints the shutter in the theme color, and wires each
 * button. The first header back button closes through the shared ActionClickListener. The other
 * buttons and the camera's own events go to KycCameraClickListener and CameraCallback instances
 * built around this fragment.
 */
package bootstrap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraView;

import theme.WidgetExt;

import capture.CameraCallback;

import ui.ViewInflater;

import vn.fenmelio.velsaren.ai.R;
import vn.elsatra.sdk.component.Button;
import kotlin.jvm.internal.Intrinsics;

public final class TakePictureFragment extends Fragment {
    public CameraView cameraView;
    public ImageView takePictureButton;
    public ImageView backHeaderButton;
    public ImageView backHeaderButton2;
    public Button backButton;
    public Button nextButton;
    public byte[] photoBytes;

    public LinearLayout confirmScreen;
    public ImageView previewImage;

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){
        // The false argument leaves the view unattached, since the fragment manager adds the
        // returned view to the container itself.
        final View view = ViewInflater.inflate( inflater, "inflater", R.layout.payme_take_picture_image_avata, container, false,
                "inflater?.inflate(R.layo\u2026_avata, container, false)" );
        cameraView = view.findViewById( R.id.previewCamera );
        takePictureButton = view.findViewById( R.id.btn_takepicture );
        confirmScreen = view.findViewById( R.id.confirm_screen );
        previewImage = view.findViewById( R.id.previewImage );
        backButton = view.findViewById( R.id.buttonBack );
        nextButton = view.findViewById( R.id.buttonNext );
        backHeaderButton = view.findViewById( R.id.buttonBackHeader );
        if ( backButton != null ) {
            backButton.applyDefaultStyle();
        }
        backHeaderButton2 = view.findViewById( R.id.buttonBackHeader2 );
        final Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue( ctx, "requireContext()" );
        WidgetExt.applyColorChange( ctx, takePictureButton, R.drawable.ic_buttontakepic, 1 );
        // From here the header buttons, the back and next buttons and the camera preview are
        // dereferenced without checks. The layout must contain them, or view creation throws
        // NullPointerException; only the shutter button is optional.
        backHeaderButton2.setOnClickListener( new KycCameraClickListener( this, 0 ) );
        backHeaderButton.setOnClickListener( ActionClickListener.closeBack );
        backButton.setOnClickListener( new KycCameraClickListener( this, 1 ) );
        // Binding the camera to this view's lifecycle lets it follow the view's pause and
        // destroy along with the explicit open call.
        cameraView.setLifecycleOwner( getViewLifecycleOwner() );
        cameraView.addCameraListener( new CameraCallback( this, 1 ) );
        // The camera is opened only after its listener has been added, so its events reach the
        // CameraCallback from the start.
        cameraView.open();
        nextButton.setOnClickListener ( new KycCameraClickListener( this, 2 ) );
        if ( takePictureButton != null ) {
            takePictureButton.setOnClickListener( new KycCameraClickListener( this, 3 ) );
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
