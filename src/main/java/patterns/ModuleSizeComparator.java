/*
 * Sorts CountedPoint objects by ascending estimated module size, ignoring their position and
 * count.
 */
package patterns;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders counted points by ascending estimated module size.
 */
public final class ModuleSizeComparator implements Serializable, Comparator {
    @Override
    public final int compare(Object center1, Object center2) {
        // Casting throws ClassCastException for any argument that is not a CountedPoint.
        return Float.compare(
                ((CountedPoint) center1).estimatedModuleSize,
                ((CountedPoint) center2).estimatedModuleSize);
    }

  }
