/*
 * Hosts the identity-check flow in a frameless, non-cancelable dialog. It shows a camera-error
 * panel until the CAMERA permission is granted, then adds the first step fragment into
 * R.id.content_kyc, picked from the theme flags in the order summaryEnabled, pictureEnabled,
 * videoOrSheet. The permission is checked in onViewCreated, after a request result, and again in
 * onResume so that a grant made in system settings is picked up. isPermissionGranted keeps those
 * three paths from adding the first step twice. Later steps are swapped in by KycEvent posts on
 * the EventBus, and the static byte arrays hold what the steps capture; they are reset every time
 * the view is built.
 */
package bootstrap;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import theme.WidgetExt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import settings.AppSettings;
import settings.ThemeSettings;

import events.KycEvent;
import events.MessageEvent;

import vn.fenmelio.velsaren.ai.R;
import vn.elsatra.sdk.component.Button;

public final class CameraKycDialogFragment extends DialogFragment {

    /**
     * Static, so step fragments and click listeners can read and write captures without a
     * reference to this dialog; KycCameraClickListener stores the back photo into imageBackData.
     */
    public static byte[] imageFrontData;

    public static byte[] imageBackData;

    public static byte[] faceImageData;

    public static byte[] selfieVideoData;

    public static String tokenData;
    /**
     * Set on the first successful permission check; onResume reads it so the first step is added
     * only once per dialog instance.
     */
    public boolean isPermissionGranted;
    public ImageView backHeader;
    public ConstraintLayout containerErrorCamera;
    public ImageView imageErrorCamera;
    public Button openSettings;
    public static boolean cameraEnabled;
    // What the KYC steps captured, kept for the upload step (images and video as bytes).
    public static byte[] cachedFaceData;
    public static byte[] cachedVideoData;
    public static byte[] cachedImageFront;
    public static byte[] cachedImageBack;
    public static String cachedToken;

    // set when the camera permission was denied with "don't ask again"
    public static boolean permanentlyDenied = false;

    /**
     * Receives events only between registration in onCreate and unregistration in onDestroy.
     * KYC_FACE and KYC_VIDEO replace whatever is in content_kyc, while the permission paths add to
     * it.
     */
    @Subscribe
    public final void changeFragment(KycEvent event) {
        if (event == KycEvent.CLOSE) {
            this.dismiss();
        }
        if (event == KycEvent.KYC_FACE) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content_kyc, new TakePictureFragment(), null);
            transaction.commit();
        }
        if (event == KycEvent.KYC_VIDEO) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content_kyc, new VideoKycFragment(), null);
            transaction.commit();
        }
    }

    /**
     * Only a MessageEvent whose code is 4 dismisses the dialog; other codes are ignored here.
     */
    @Subscribe
    public final void close(MessageEvent event) {
        if (event.code == 4) {
            this.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment, across view rebuilds.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // Not cancelable, so a back press or an outside touch does not close it; closing goes
        // through dismiss calls such as the events above or the back header.
        this.setCancelable(false);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with the DialogStyle theme.
        this.setStyle(2, R.style.DialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payme_camera_kyc_activity, container, false);
        this.containerErrorCamera = (ConstraintLayout) v.findViewById(R.id.containerErrorCamera);
        View errorImage = v.findViewById(R.id.imageErrorCamera);
        this.imageErrorCamera = (ImageView) errorImage;
        this.openSettings = (Button) v.findViewById(R.id.buttonOpenSetting);
        this.backHeader = (ImageView) v.findViewById(R.id.buttonBackHeaderErrorCamera);
        // The error panel starts visible and is hidden by whichever permission path succeeds
        // first.
        ConstraintLayout errorContainer = this.containerErrorCamera;
        if (errorContainer != null) {
            errorContainer.setVisibility(View.VISIBLE);
        }
        Context context = requireContext();
        ImageView imageView = this.imageErrorCamera;
        WidgetExt.applyColorChange(context, imageView, R.drawable.icon_error_camera, 3);
        Button openSettings = this.openSettings;
        // Kind 0 makes the settings button ask for the permission or open settings; kind 1 makes
        // the back arrow dismiss the dialog.
        openSettings.setOnClickListener(new CameraPermissionClickListener(this, 0));
        ImageView backHeader = this.backHeader;
        backHeader.setOnClickListener(new CameraPermissionClickListener(this, 1));
        // Clears captures from any earlier run of the flow, since these static fields outlive the
        // dialog instance.
        imageFrontData = null;
        imageBackData = null;
        faceImageData = null;
        selfieVideoData = null;
        tokenData = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Status bar color 0 is fully transparent.
                window.setStatusBarColor(0);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // The cast requires the theme's kycBackground drawable to be a GradientDrawable;
                // any other type throws ClassCastException.
                window2.setBackgroundDrawable((GradientDrawable) AppSettings.theme.kycBackground.drawable);
            }
        }
        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * requestCode is not checked, so any request made through this fragment lands here. Both
     * requesters use code 100 and ask for CAMERA alone, so permissions[0] is CAMERA.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array (an interrupted request) changes nothing; onResume checks again.
        if (grantResults.length == 0) {
            return;
        }
        // Every entry must equal 0 (PackageManager.PERMISSION_GRANTED), and the loop stops at the
        // first entry that does not. Example: {0} counts as granted, {0, -1} does not.
        boolean allGranted = true;
        int index = 0;
        while (true) {
            if (index >= grantResults.length) {
                break;
            }
            if (grantResults[index] != 0) {
                allGranted = false;
                break;
            }
            index++;
        }
        if (allGranted) {
            this.isPermissionGranted = true;
            ThemeSettings theme = AppSettings.theme;
            // Same first-step choice as onViewCreated and onResume; if none of the three flags is
            // set, no fragment is added and only the error panel disappears.
            if (theme.summaryEnabled) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, BookingSummary.class, null);
                transaction.commit();
            } else if (theme.pictureEnabled) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, TakePictureFragment.class, null);
                transaction.commit();
            } else if (theme.videoOrSheet) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, VideoKycFragment.class, null);
                transaction.commit();
            }
            ConstraintLayout errorContainer = this.containerErrorCamera;
            if (errorContainer != null) {
                errorContainer.setVisibility(View.GONE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !this.shouldShowRequestPermissionRationale(permissions[0])) {
            permanentlyDenied = true;
            ConstraintLayout errorContainer = this.containerErrorCamera;
            if (errorContainer != null) {
                errorContainer.setVisibility(View.VISIBLE);
            }
        } else {
            ConstraintLayout errorContainer = this.containerErrorCamera;
            if (errorContainer != null) {
                errorContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Catches a grant made outside the prompt, such as in the system settings opened by the
        // settings button; the isPermissionGranted check skips this when the first step was
        // already added.
        if (!this.isPermissionGranted && ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
            this.isPermissionGranted = true;
            ConstraintLayout errorContainer = this.containerErrorCamera;
            if (errorContainer != null) {
                errorContainer.setVisibility(View.GONE);
            }
            ThemeSettings theme = AppSettings.theme;
            if (theme.summaryEnabled) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, BookingSummary.class, null);
                transaction.commit();
            } else if (theme.pictureEnabled) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, TakePictureFragment.class, null);
                transaction.commit();
            } else if (theme.videoOrSheet) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, VideoKycFragment.class, null);
                transaction.commit();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
            this.isPermissionGranted = true;
            ConstraintLayout errorContainer = this.containerErrorCamera;
            if (errorContainer != null) {
                errorContainer.setVisibility(View.GONE);
            }
            ThemeSettings theme = AppSettings.theme;
            if (theme.summaryEnabled) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, BookingSummary.class, null);
                transaction.commit();
            } else if (theme.pictureEnabled) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, TakePictureFragment.class, null);
                transaction.commit();
            } else if (theme.videoOrSheet) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(R.id.content_kyc, VideoKycFragment.class, null);
                transaction.commit();
            }
        } else {
            Context context = requireContext();
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                // The answer arrives in onRequestPermissionsResult; until then the error panel
                // from onCreateView stays on screen.
                this.requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
