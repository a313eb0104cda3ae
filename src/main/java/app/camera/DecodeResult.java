/*
 * Crops a detection box out of a bitmap, runs the digit model on the crop, and reduces each
 * position's scores to one label and one confidence. toDigitString then thins out adjacent digits
 * and joins the survivors into a string.
 */
package app.camera;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Output of a {@link FourRecognizeModel} run: one label and confidence for
 * each of 17 positions; label 10 means no digit.
 */
public final class DecodeResult {
    public final ArrayList<Integer> labels;
    public final ArrayList<Float> confidences;

    public DecodeResult(ArrayList<Integer> labels, ArrayList<Float> confidences) {
        this.labels = labels;
        this.confidences = confidences;
    }

    public static DecodeResult decode(FourRecognizeModel model, Bitmap src, DetectionBox box) {
        // Left and top are rounded but width and height are truncated. The box must lie within the
        // bitmap, or createBitmap throws IllegalArgumentException.
        Bitmap cropped = Bitmap.createBitmap(src,
                Math.round(box.left), Math.round(box.top),
                (int) box.width, (int) box.height);
        model.classify(cropped);

        ArrayList<Integer> labels = new ArrayList<>();
        ArrayList<Float> confidences = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            int argMax = -1;
            float maxScore = -1.0f;
            for (int k = 0; k < 11; k++) {
                float s = model.output[0][0][i][k];
                if (s > maxScore) {
                    maxScore = s;
                    argMax = k;
                }
            }
            // The best score is stored as the confidence either way. If every class scores 0.1,
            // the strict comparison keeps class 0, but 0.1 is below 0.15, so the label becomes 10.
            int finalLabel = (maxScore < 0.15f) ? 10 : argMax;
            labels.add(Integer.valueOf(finalLabel));
            confidences.add(Float.valueOf(maxScore));
        }
        return new DecodeResult(labels, confidences);
    }

    public final String toDigitString() {
        ArrayList<Integer> clsCopy = new ArrayList<>(this.labels);
        ArrayList<Float> confCopy = new ArrayList<>(this.confidences);
        // Of two adjacent digits, keep only the more confident one.
        for (int i = 0; i < 16; i++) {
            if (clsCopy.get(i) == 10 || clsCopy.get(i + 1) == 10) {
                continue;
            }
            if (confCopy.get(i) < confCopy.get(i + 1)) {
                clsCopy.set(i, 10);
                confCopy.set(i, 1.0f);
            } else {
                clsCopy.set(i + 1, 10);
                confCopy.set(i + 1, 1.0f);
            }
        }
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = clsCopy.iterator();
        while (it.hasNext()) {
            Integer digit = it.next();
            if (digit != 10) {
                sb.append(digit);
            }
        }
        return sb.toString();
    }
}
