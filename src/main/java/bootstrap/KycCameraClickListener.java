/*
 * Dispatches clicks from TakePictureFragment's controls by the kind fixed at construction. Kinds 0
 * and 1 both hide the fragment's confirmScreen. Kind 2 accepts the current photo as the back-side
 * image and moves to the next step. Any other kind asks the CameraView to capture a picture.
 */
package bootstrap;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.otaliastudios.cameraview.CameraView;

import payment.PaymentBottomSheet;

import vn.fenmelio.velsaren.ai.R;

import settings.AppSettings;

public final class KycCameraClickListener implements View.OnClickListener {
    public final int kind;
    public final TakePictureFragment fragment;

    public KycCameraClickListener(TakePictureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TakePictureFragment fragment = this.fragment;
        switch (i) {
            case 0:
                {
                    View guide = fragment.confirmScreen;
                    guide.setVisibility(View.GONE);
                    return;
                }
            case 1:
                {
                    View guide = fragment.confirmScreen;
                    guide.setVisibility(View.GONE);
                    return;
                }
            case 2:
                {
                    byte[] frontImage = CameraKycDialogFragment.imageFrontData;
                    // The photo goes into the dialog's static field, which CameraKycDialogFragment
                    // clears each time its view is built.
                    CameraKycDialogFragment.imageBackData = fragment.photoBytes;
                    // With videoOrSheet set, the next step is a PaymentBottomSheet shown over the
                    // parent. Otherwise UploadKycFragment is added on top with a back-stack entry,
                    // so back returns to the camera step.
                    if (AppSettings.theme.videoOrSheet) {
                        new PaymentBottomSheet().show(fragment.getParentFragmentManager(), "ModalBottomSheet");
                    } else {
                        UploadKycFragment reviewFragment = new UploadKycFragment();
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                        transaction.addToBackStack(null);
                        transaction.add(R.id.content_kyc, reviewFragment, null);
                        transaction.commit();
                    }
                    return;
                }
            default:
                {
                    CameraView cameraView = fragment.cameraView;
                    cameraView.takePicture();
                    return;
                }
        }
    }
}
