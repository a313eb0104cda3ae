/*
 * Adapts the image classifier base to the grid detector. It maps its raw model resource, feeds
 * each pixel as three floats and runs the interpreter into output, which CaptchaRecognizer reads
 * after classify.
 */
package app.camera;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

import app.classifier.ImageClassifier;
import app.geometry.Dimension;
import app.payment4.AppUtils;

import vn.fenmelio.velsaren.ai.R;
import org.tensorflow.lite.Interpreter;

/**
 * Grid detector model.
 * <p>
 * Input  : 480×302 RGB
 * Output : [1, 34, 51, 3] scores per grid cell.
 */
public final class FindFourModel extends ImageClassifier {
    public final Dimension inputSize = new Dimension(480.0f, 302.0f);
    /**
     * Cell size in input pixels; Detection scales it by bitmap size over inputSize to get a box.
     */
    public final Dimension cellSize = new Dimension(80.0f, 36.0f);
    public final float[][][][] output = new float[1][34][51][3];

    public FindFourModel(Context context) throws IOException {
        super(context);
    }

    @Override
    public final void addPixelValue(int pixel) {
        // Channels go in red, green, blue order, each scaled from 0..255 to 0..1, and alpha is
        // dropped. Pixel 0xFF8040C0 gives 0.502, 0.251 and 0.753.
        this.imgData.putFloat((float) ((pixel >> 16) & 0xFF) / 255.0f);
        this.imgData.putFloat((float) ((pixel >> 8) & 0xFF) / 255.0f);
        this.imgData.putFloat((float) (pixel & 0xFF) / 255.0f);
    }

    @Override
    public final MappedByteBuffer loadModelFile(Context context) throws IOException {
        // Creates the shared helper on first use, before the resource is mapped.
        if (AppUtils.sharedInstance == null) {
            AppUtils.sharedInstance = new AppUtils();
        }
        return AppUtils.mapRawResource(R.raw.findfour, context);
    }

    @Override
    public final int getImageSizeX() { return 480; }
    @Override
    public final int getImageSizeY() { return 302; }
    @Override
    public final void prepare() { }

    @Override
    public final void runInference() {
        ((Interpreter) interpreter).run((ByteBuffer) imgData, output);
    }
}
