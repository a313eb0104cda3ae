/*
 * Handles clicks in a two-sided photo capture flow, reading and updating state held on a
 * BookingSummary owner. Types 0 and 1 hide the details view, type 2 confirms a captured side, type
 * 3 may open a capture sheet, and any other type triggers a camera shot. Captured bytes pass
 * between sides through owner.pendingPhoto and owner.cachedPhoto. They reach the next screen
 * through static fields of CameraKycDialogFragment.
 */
package bootstrap;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.otaliastudios.cameraview.CameraView;

import config.AppSettings;
import config.ThemeSettings;

import payment2.PaymeCaptureSheet;
import payment2.PaymeFaceDialog;
import payment2.PaymeKycSheet;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final BookingSummary owner;

    public NavigationClickListener( BookingSummary owner, int type ) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick( View view ) {
        switch ( this.type ) {
            case 0: {
                View detailsView = this.owner.detailsView;
                Intrinsics.checkNotNull( detailsView );
                detailsView.setVisibility( View.GONE );
                break;
            }
            case 1: {
                View detailsView = this.owner.detailsView;
                Intrinsics.checkNotNull( detailsView );
                detailsView.setVisibility( View.GONE );
                break;
            }
            case 2: {
                // A non-null pendingPhoto means the first side was confirmed on an earlier click,
                // so this click finishes the flow. Otherwise the current photo becomes
                // pendingPhoto, and the next click takes this branch instead.
                byte[] frontImageData = this.owner.pendingPhoto;
                if ( frontImageData != null ) {
                    CameraKycDialogFragment.cachedVideoData = this.owner.cachedPhoto;
                    CameraKycDialogFragment.cachedFaceData = frontImageData;
                    ThemeSettings theme = AppSettings.theme;
                    // useKycSheet is checked first, so it wins when both theme flags are set. With
                    // neither flag set, the upload fragment is placed into the content_kyc
                    // container.
                    if ( theme.useKycSheet ) {
                        new PaymeFaceDialog().show( this.owner.getParentFragmentManager(), "ModalBottomSheet" );
                    } else if ( theme.useLegacySheet ) {
                        new PaymeKycSheet().show( this.owner.getParentFragmentManager(), "ModalBottomSheet" );
                    } else {
                        UploadKycFragment uploadFragment = new UploadKycFragment();
                        FragmentManager fragmentManager = this.owner.getParentFragmentManager();
                        androidx.fragment.app.a_2 transaction = unnamed.LayoutInflaterUtils.newTransaction( fragmentManager, fragmentManager );
                        transaction.f( R.id.content_kyc, uploadFragment, null, 1 );
                        transaction.d( null );
                        transaction.k();
                    }
                } else {
                    TextView backLabel = this.owner.backLabel;
                    if ( backLabel != null ) { backLabel.setText( "Mặt sau" ); }
                    View detailsView = this.owner.detailsView;
                    Intrinsics.checkNotNull( detailsView );
                    detailsView.setVisibility( View.GONE );
                    this.owner.pendingPhoto = this.owner.cachedPhoto;
                }
                break;
            }
            case 3:
                // Opens the capture sheet only before any side is confirmed, and only while
                // CameraKycDialogFragment.cameraEnabled is false.
                if ( ( this.owner.pendingPhoto == null ) && !CameraKycDialogFragment.cameraEnabled ) {
                    new PaymeCaptureSheet().show( this.owner.getChildFragmentManager(), "ModalBottomSheet" );
                }
                break;
            default: {
                CameraView camera = this.owner.cameraView;
                Intrinsics.checkNotNull( camera );
                camera.takePicture();
                break;
            }
        }
    }
}
