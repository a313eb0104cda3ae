/*
 * Holds one grid-cell hit and its pixel box: the model's cell size is scaled to the bitmap, and
 * the cells are spaced evenly over the remaining width and height.
 */
package app.camera;

import app.geometry.Dimension;

/**
 * An anchor cell that scored above threshold. Converts grid coordinates
 * into a pixel-space {@link DetectionBox}.
 */
public final class Detection implements Comparable {
    public final DetectionBox box;
    public final int row;
    public final int column;
    public final float score;

    public Detection(int row, int column, float score, Dimension cdSize, Dimension inputSize,
                     Dimension bitmapSize) {
        // With cell 80×36, input 480×302 and a 960×604 bitmap, the cell is 160×72. Column 50
        // starts at 800, so the last cell ends at the right edge.
        float cellW = (cdSize.width * bitmapSize.width) / inputSize.width;
        float cellH = (cdSize.height * bitmapSize.height) / inputSize.height;
        this.box = new DetectionBox(
                (bitmapSize.width - cellW) / 50 * column,
                (bitmapSize.height - cellH) / 33 * row,
                cellW,
                cellH);
        this.row = row;
        this.column = column;
        this.score = score;
    }

    /**
     * Compares by score only, so an ascending sort puts the highest score last.
     */
    @Override
    public final int compareTo(Object o) { return Float.compare(this.score, ((Detection) o).score); }
}
