/*
 * Holds the Android context and a fixed model name for a Latin-script recognizer; the detector
 * field stays null until something assigns it.
 */
package textrecognition;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bi_2;

/**
 * Text recognizer for Latin script.
 */
public final class LatinRecognizer extends bi_2 {
    public TextDetector detector;
    public final Context context;
    public final String modelName;

    public LatinRecognizer(Context context) {
        this.context = context;
        this.modelName = "latin_script_tflite";
    }
}
