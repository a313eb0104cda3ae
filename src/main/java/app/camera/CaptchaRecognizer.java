/*
 * Turns a camera bitmap into an AlignResult using two static models that must be assigned before
 * recognize is called. recognize runs the detector once and collects the cells whose channel-1
 * score reaches 0.5. It groups them into horizontal lines, keeps the lines with near-even spacing
 * and asks GridAligner to align them with labelModel. If that gives no value, vertical lines are
 * tried the same way.
 */
package app.camera;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.align.GridAligner;
import app.geometry.Dimension;
import app.grid.GridFinder;
import app.result.AlignResult;

import java.util.ArrayList;
import java.util.Collections;

/**
 * High-level recognizer. Wires {@link #detector} (FindFour) and
 * {@link #labelModel} (FourRecognize) into a single call.
 */
public final class CaptchaRecognizer {
    /**
     * Shared by all instances; if it is null, recognize throws a NullPointerException on its first
     * line.
     */
    public static FindFourModel detector;
    public static FourRecognizeModel labelModel;
    public boolean ready;

    public CaptchaRecognizer() {
        new ArrayList();
        this.ready = false;
    }

    public static void checkGlEsVersion(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService("activity");
        int glVersion = am.getDeviceConfigurationInfo().reqGlEsVersion;
    }

    public final AlignResult recognize(Bitmap bitmap) {
        detector.classify(bitmap);
        ArrayList<Detection> wells = new ArrayList();
        // Scans every cell of the 34 by 51 output grid. Each channel-1 score of at least 0.5
        // becomes a Detection sized from the detector's cell and input dimensions and the bitmap's
        // own size.
        for (int y = 0; y < 34; y++) {
            for (int x = 0; x < 51; x++) {
                float score = detector.output[0][y][x][1];
                boolean invalid = score >= 0.5;
                if (invalid) {
                    float w = bitmap.getWidth();
                    float h = bitmap.getHeight();
                    Dimension bitmapSize = new Dimension(w, h);
                    FindFourModel fm = detector;
                    Dimension cdSz = fm.cellSize;
                    Dimension inSz = fm.inputSize;
                    wells.add(new Detection(y, x, score, cdSz, inSz, bitmapSize));
                }
            }
        }
        ArrayList<Detection> validList = new ArrayList();
        // Channel 2 is scanned the same way into a separate list that feeds the digit decode
        // below, not the grid search.
        for (int y = 0; y < 34; y++) {
            for (int x = 0; x < 51; x++) {
                float score = detector.output[0][y][x][2];
                boolean valid = score >= 0.5;
                if (valid) {
                    float w = bitmap.getWidth();
                    float h = bitmap.getHeight();
                    Dimension bitmapSize = new Dimension(w, h);
                    FindFourModel fm = detector;
                    Dimension cdSz = fm.cellSize;
                    Dimension inSz = fm.inputSize;
                    validList.add(new Detection(y, x, score, cdSz, inSz, bitmapSize));
                }
            }
        }
        GridFinder gridFinder = new GridFinder(wells, detector);
        GridAligner gridAligner = new GridAligner(bitmap);
        // Group detections into horizontal lines; keep lines whose column gaps are nearly even.
        ArrayList<Detection> rowSorted = gridFinder.getDetections();
        Collections.sort(rowSorted, GridFinder.horizontalOrder);
        ArrayList<ArrayList<Detection>> rowCandidates = new ArrayList();
        // Each pass seeds a group with the next detection and lets collectGroups extend it from
        // the detections after it, adding results to rowCandidates. true is passed for this row
        // pass and false for the column pass below.
        int next = 0;
        while (next < rowSorted.size()) {
            ArrayList<Detection> group = new ArrayList();
            group.add(rowSorted.get(next));
            next++;
            GridFinder.collectGroups(group, GridFinder.subListFrom(rowSorted, next), true, rowCandidates);
        }
        ArrayList<ArrayList<Detection>> parallelCandidates = new ArrayList();
        for (ArrayList<Detection> row : rowCandidates) {
            ArrayList<Integer> gaps = new ArrayList();
            for (int i = 0; i < row.size() - 1; i++) {
                gaps.add(Integer.valueOf(row.get(i + 1).column - row.get(i).column));
            }
            Collections.sort(gaps);
            // Spread is the largest gap minus the smallest. For columns 3, 6 and 10 the gaps are 3
            // and 4, so the spread is 1 and the line is kept. Each group needs at least two
            // detections, since an empty gaps list makes get throw.
            int spread = gaps.get(gaps.size() - 1) - gaps.get(0);
            if (spread <= 2) {
                parallelCandidates.add(row);
            }
        }
        AlignResult res = gridAligner.align(labelModel, parallelCandidates);
        // A null value means no row grouping aligned. Only then is the column grouping tried, and
        // its groups are appended to parallelCandidates.
        if (res.value == null) {
            // Fall back to vertical lines with nearly even row gaps.
            ArrayList<Detection> colSorted = gridFinder.getDetections();
            Collections.sort(colSorted, GridFinder.verticalOrder);
            ArrayList<ArrayList<Detection>> colCandidates = new ArrayList();
            int nextCol = 0;
            while (nextCol < colSorted.size()) {
                ArrayList<Detection> group = new ArrayList();
                group.add(colSorted.get(nextCol));
                nextCol++;
                GridFinder.collectGroups(group, GridFinder.subListFrom(colSorted, nextCol), false, colCandidates);
            }
            ArrayList<ArrayList<Detection>> parallelColCandidates = new ArrayList();
            for (ArrayList<Detection> col : colCandidates) {
                ArrayList<Integer> gaps = new ArrayList();
                for (int i = 0; i < col.size() - 1; i++) {
                    gaps.add(Integer.valueOf(col.get(i + 1).row - col.get(i).row));
                }
                Collections.sort(gaps);
                int spread = gaps.get(gaps.size() - 1) - gaps.get(0);
                if (spread <= 2) {
                    parallelColCandidates.add(col);
                }
            }
            // The column result replaces res even when it also has a null value.
            res = gridAligner.align(labelModel, parallelColCandidates);
            parallelCandidates.addAll(parallelColCandidates);
        }
        ArrayList<Detection> allAligned = new ArrayList();
        for (ArrayList<Detection> row : parallelCandidates) {
            allAligned.addAll(row);
        }
        // Sorting uses Detection.compareTo, which orders by ascending score, so the last element
        // is the highest-scoring channel-2 cell; its box is cropped and decoded by labelModel.
        if (validList.size() > 0) {
            Collections.sort(validList);
            Detection best = validList.get(validList.size() - 1);
            DecodeResult decoded = DecodeResult.decode(labelModel, bitmap, best.box);
            String digits = decoded.toDigitString();
            // For a six-digit string the head is characters 0 to 2 and the tail is characters 4
            // and 5. For 123456 that gives 123 and 56, and the character at index 3 is left out.
            if (digits.length() == 6) {
                String tail = digits.substring(4);
                String head = digits.substring(0, 3);
                try {
                    Integer.parseInt(tail);
                    Integer.parseInt(head);
                } catch (NumberFormatException e) {

                }
            }
        }
        return res;
    }
}
