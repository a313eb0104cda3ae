/*
 * The constructor loads the model and sizes both buffers from the subclass's input size. classify
 * then reuses those buffers on every call, filling imgData through addPixelValue and calling
 * prepare and then runInference, in that order.
 */
package app.classifier;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import org.tensorflow.lite.Interpreter;

/**
 * Base of the recognizer's TensorFlow Lite models (FindFourModel, FourRecognizeModel). A subclass
 * names its model file and input size and writes each pixel into imgData (three floats a pixel);
 * classify scales the bitmap to the input size, fills imgData and runs the model into the
 * subclass's output array.
 */
public abstract class ImageClassifier {
    /**
     * Three float channels of four bytes each, so a 224 by 224 input needs 602112 bytes.
     */
    private static final int BYTES_PER_PIXEL = 3 * 4;

    /** The model (an org.tensorflow.lite.Interpreter). */
    public final Object interpreter;
    public final ByteBuffer imgData;
    private final int[] intValues;

    /**
     * The subclass's abstract methods run from this constructor, before the subclass's own fields
     * are initialized, so they must not depend on those fields.
     */
    public ImageClassifier(Context context) throws IOException {
        MappedByteBuffer model = loadModelFile(context);
        interpreter = new Interpreter(model);
        intValues = new int[getImageSizeX() * getImageSizeY()];
        imgData = ByteBuffer.allocateDirect(intValues.length * BYTES_PER_PIXEL);
        imgData.order(ByteOrder.nativeOrder());
    }

    public abstract MappedByteBuffer loadModelFile(Context context) throws IOException;

    public abstract int getImageSizeX();

    public abstract int getImageSizeY();

    public abstract void addPixelValue(int pixel);

    public abstract void prepare();

    public abstract void runInference();

    public final void classify(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, getImageSizeX(), getImageSizeY(), true);
        // getPixels writes ARGB ints row by row into intValues, whose length is the scaled width
        // times the scaled height.
        scaled.getPixels(intValues, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());
        // rewind moves back to the start, so each call overwrites the previous input instead of
        // overflowing the buffer.
        imgData.rewind();
        for (int pixel : intValues) {
            addPixelValue(pixel);
        }
        prepare();
        runInference();
    }
}
