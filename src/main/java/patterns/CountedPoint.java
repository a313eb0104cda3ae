package patterns;

import barcode.Point;

/**
 * A point with an estimated module size and a count.
 */
public final class CountedPoint extends Point {
    public final float estimatedModuleSize;
    /**
     * ModuleSizeComparator orders these by estimatedModuleSize; count plays no part in it.
     */
    public final int count;

    public CountedPoint(float x, float y, float estimatedModuleSize, int count) {
      super(x, y);
      this.estimatedModuleSize = estimatedModuleSize;
      this.count = count;
    }
  }
