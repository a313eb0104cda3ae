/*
 * Exercises ScanQRCodeActivity's decoding on zxing-android-embedded with no real camera. The
 * camera permission and a back camera are registered with Robolectric before the activity is set
 * up. The test makes the preview surface itself and fires the TextureView's listener, then reaches
 * the scanner's private Camera by reflection and waits for it to preview. It draws a QR code into
 * a white luminance frame and feeds that frame through the camera's preview callback until the
 * activity finishes. The JSON text the code holds must come back under QR_CONTENT with RESULT_OK.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The QR scanner (ScanQRCodeActivity, which the wallet's QR payment opens through QrScanContract) on the served
 * zxing-android-embedded: the back camera's preview shows a clinic's code, an image the test supplies as the
 * camera's frame, and the screen returns what the code says.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ScanQrCodeTest {
    @Test
    public void aCodeBeforeTheCameraIsReturned() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The permission and a back camera at id 0 are registered before setup(), because the
        // scanner opens its camera while the activity starts.
        ShadowCamera.addCameraInfo(0, back);
        ActivityController<ScanQRCodeActivity> controller = Robolectric.buildActivity(ScanQRCodeActivity.class).setup();
        ScanQRCodeActivity scanner = controller.get();
        BarcodeView view = scanner.findViewById(R.id.barcodeView);
        TextureView texture = (TextureView) view.getChildAt(0);
        // Waits for the view to work out its framing rectangle before the surface is supplied.
        until(() -> view.getPreviewFramingRect() != null);
        // The preview's surface comes up (a device's GPU makes it; here the test's own SurfaceTexture).
        SurfaceTexture preview = new SurfaceTexture(0);
        texture.setSurfaceTexture(preview);
        // Setting the texture does not notify anyone, so the listener is called directly, as the
        // platform would call it when a surface becomes ready.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(preview, texture.getWidth(), texture.getHeight());
        // The camera the scanner opened (the library keeps it private), to hand it the frame as a device would.
        Field manager = view.getCameraInstance().getClass().getDeclaredField("cameraManager");
        manager.setAccessible(true);
        Camera camera = ((com.journeyapps.barcodescanner.camera.CameraManager) manager.get(view.getCameraInstance())).getCamera();
        // A frame only reaches the decoder once the camera is previewing, so the test waits for
        // that first.
        until(() -> Shadows.shadowOf(camera).isPreviewing());

        // The frame: the clinic's code in the middle of the camera's picture (its luminance plane).
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = "{\"clientCode\": \"VR\", \"clinicCode\": \"CL002\", \"currencyCode\": \"VND\"}";
        // The code's side is half the preview height, so it fits inside the picture with white
        // space all around it.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // The buffer is a full luminance plane of width*height bytes plus half as much again for
        // colour; a 640x480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts white (255); only the dark modules are written below, and only into
        // the luminance plane.
        java.util.Arrays.fill(frame, (byte) 255);
        // Centres the code: for a 640-wide preview and a 240-wide code, left = (640 - 240) / 2 =
        // 200.
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Row-major luminance index: row (top + y) times the frame width, plus the column;
                // a dark module becomes 0 (black).
                if (qr.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
            }
        }
        // The same frame is fed again on each poll, because decoding is asynchronous and one frame
        // may not be decoded before the check.
        until(() -> {
            Shadows.shadowOf(camera).invokePreviewCallback(frame);
            return scanner.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        assertEquals(code, Shadows.shadowOf(scanner).getResultIntent().getStringExtra("QR_CONTENT"));
        // Runs the rest of the lifecycle so the scanner closes its camera before the next test.
        controller.pause().stop().destroy();
    }
}
