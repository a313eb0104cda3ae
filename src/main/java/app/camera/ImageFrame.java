/*
 * Bundles raw frame bytes with their size, rotation and a zoom factor, plus either a model handle
 * or a recognition result. The constructor used decides which: the ModelHandle form sets
 * useLocalModel true and result null, and the RecognitionResult form does the reverse.
 * BitmapRecycler reads result and does nothing when it is null.
 */
package app.camera;

import android.content.Context;

import java.io.File;

/**
 * A camera frame plus its processing metadata (rotation, zoom and target).
 */
public final class ImageFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public final ModelHandle model;
    public final Context context;
    public final int rotation;
    public final float zoom;
    public final File cacheFile;
    public final boolean useLocalModel;
    public final RecognitionResult result;

    /**
     * Neither constructor stores the fourth argument.
     */
    public ImageFrame(byte[] data, int w, int h, int ignored, int orientation, ModelHandle model, Context context, float sizeFactor) {
        this.data = data;
        this.width = w;
        this.height = h;
        this.model = model;
        this.context = context;
        this.rotation = orientation;
        this.zoom = sizeFactor;
        this.useLocalModel = true;
        this.result = null;
        this.cacheFile = null;
    }

    public ImageFrame(byte[] data, int w, int h, int ignored, int orientation, RecognitionResult result, Context context, float sizeFactor) {
        this.data = data;
        this.width = w;
        this.height = h;
        this.model = null;
        this.context = context;
        this.rotation = orientation;
        this.zoom = sizeFactor;
        this.useLocalModel = false;
        this.result = result;
        this.cacheFile = null;
    }
}
