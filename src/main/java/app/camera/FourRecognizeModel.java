/*
 * Adapts the image classifier base to the digit model, whose input size equals
 * FindFourModel.cellSize. DecodeResult reads output after each classify.
 */
package app.camera;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

import app.classifier.ImageClassifier;
import app.payment4.AppUtils;

import vn.fenmelio.velsaren.ai.R;
import org.tensorflow.lite.Interpreter;

/**
 * Digit recognizer.
 * <p>
 * Input  : 80×36 RGB
 * Output : [1, 1, 17, 11] scores (17 positions, 11 classes).
 */
public final class FourRecognizeModel extends ImageClassifier {
    /**
     * The same array is reused and overwritten by every run, so results must be read before the
     * next classify.
     */
    public final float[][][][] output = new float[1][1][17][11];

    public FourRecognizeModel(Context context) throws IOException {
        super(context);
    }

    @Override
    public final void addPixelValue(int pixel) {
        // Same scaling as the detector: each colour channel is divided by 255 and alpha is
        // ignored.
        this.imgData.putFloat((float) ((pixel >> 16) & 0xFF) / 255.0f);
        this.imgData.putFloat((float) ((pixel >> 8) & 0xFF) / 255.0f);
        this.imgData.putFloat((float) (pixel & 0xFF) / 255.0f);
    }

    @Override
    public final MappedByteBuffer loadModelFile(Context context) throws IOException {
        // Creates the shared helper on first use, before the raw model is mapped.
        if (AppUtils.sharedInstance == null) {
            AppUtils.sharedInstance = new AppUtils();
        }
        return AppUtils.mapRawResource(R.raw.fourrecognize, context);
    }

    @Override
    public final int getImageSizeX() { return 80; }
    @Override
    public final int getImageSizeY() { return 36; }
    @Override
    public final void prepare() { }

    @Override
    public final void runInference() {
        ((Interpreter) interpreter).run((ByteBuffer) imgData, output);
    }
}
