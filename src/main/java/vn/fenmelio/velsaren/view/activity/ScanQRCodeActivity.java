/*
 * Opens the camera view from the layout, asks for the camera permission when it is missing, and
 * registers a one-shot decode whose callback hands back the scanned text and closes the screen.
 * The camera runs only between onResume and onPause, and only while the permission is held. The
 * permission answer arrives in onRequestPermissionsResult, which closes the screen on a denial.
 * The static methods are entry points that are given the activity or a callback as arguments.
 */
package vn.fenmelio.velsaren.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeView;

import app.ui.click.BaseActivity;
import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.ai.R;

/**
 * Camera QR scanner behind QrScanContract: the first code read is returned as the "QR_CONTENT"
 * extra with RESULT_OK. Without the camera permission, or on close, it returns RESULT_CANCELED.
 */
public final class ScanQRCodeActivity extends BaseActivity {
    private static final int CAMERA_REQUEST = 7;
    private BarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        barcodeView = findViewById(R.id.barcodeView);
        findViewById(R.id.btnClose).setOnClickListener(view -> onScanClick(this, view));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so onCreate goes on to register the decoder. The camera
            // itself starts in onResume, which runs again once the permission dialog has gone.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
        // decodeSingle delivers only the first code read; the result is set before finish so the
        // caller receives it.
        barcodeView.decodeSingle(result -> {
            setResult(RESULT_OK, new Intent().putExtra("QR_CONTENT", result.getText()));
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android reports when the request is interrupted, counts as
        // a denial too.
        if (requestCode == CAMERA_REQUEST && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the superclass pause, the reverse of onResume, which
        // starts it after super.onResume.
        barcodeView.pause();
        super.onPause();
    }

    /** Close button (also app.ui.listeners.ActivityClickListener 4). */
    public static void onScanClick(ScanQRCodeActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    /** Relays of a scan result and error (ActivityResultConsumer 12 and 13). */
    public static void handleScanResult(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void handleScanError(Function1 function, Object value) {
        function.invoke(value);
    }
}
