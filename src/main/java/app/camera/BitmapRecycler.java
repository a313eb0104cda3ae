/*
 * Runs after a frame to release the resource owned by the capture activity tied to an ImageFrame.
 * The frame's result field is cast to CameraCaptureActivity, so it must be that activity; a null
 * result makes run do nothing.
 */
package app.camera;

import android.graphics.Bitmap;

/**
 * Releases the capture activity's resource after a frame; any mode other
 * than 0 also prints errors instead of throwing them.
 */
public final class BitmapRecycler implements Runnable {
    public final int mode;
    public final ImageFrame recognizer;
    public final Bitmap bitmap;

    public BitmapRecycler(ImageFrame r, Bitmap b, int mode) {
        this.mode = mode;
        this.recognizer = r;
        this.bitmap = b;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Frames built with the ModelHandle constructor have a null result, so for them
                // run is a no-op.
                RecognitionResult h = recognizer.result;
                if (h != null) {
                    int w = bitmap.getWidth();
                    int hh = bitmap.getHeight();
                    // The cast throws ClassCastException if result is any other RecognitionResult;
                    // the default branch prints that instead of throwing it.
                    CameraCaptureActivity host = (CameraCaptureActivity) h;
                    host.resource.release();
                }
                break;
            }
            default: {
                try {
                    RecognitionResult h = recognizer.result;
                    if (h != null) {
                        int w = bitmap.getWidth();
                        int hh = bitmap.getHeight();
                        CameraCaptureActivity host = (CameraCaptureActivity) h;
                        host.resource.release();
                    }
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
