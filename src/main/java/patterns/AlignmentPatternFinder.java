package patterns;

import java.util.ArrayList;

import barcode.PointCallback;
import bits.BitGrid;

/**
 * <p>This class attempts to find alignment patterns in a region of an image. Candidates
 * found more than once are combined into a single pattern.</p>
 */
public final class AlignmentPatternFinder {
  
  public final BitGrid bitMatrix;
  /**
   * Holds first sightings only; a second matching sighting is returned averaged and not stored.
   */
  public final ArrayList possibleCenters;
  public final int searchTop;
  public final int searchLeft;
  public final int searchWidth;
  public final int searchHeight;
  public final float moduleSize;
  /**
   * Scratch counts for the vertical cross-check, overwritten by every handlePossibleCenter call.
   */
  public final int[] stateCounts;
  public final PointCallback resultCallback;
  
  /**
   * <p>Creates a finder that will look in a portion of the whole image for alignment patterns.</p>
   *
   * @param image image to search
   * @param startX left column from which to start searching
   * @param startY top row from which to start searching
   * @param width width of region to search
   * @param height height of region to search
   * @param moduleSize estimated module size so far
   * @param resultCallback notified of each new candidate, may be null
   */
  public AlignmentPatternFinder(BitGrid image,
                                int startX,
                                int startY,
                                int width,
                                int height,
                                float moduleSize,
                                PointCallback resultCallback) {
    this.bitMatrix = image;
    this.possibleCenters = new ArrayList(5);
    this.searchLeft = startX;
    this.searchTop = startY;
    this.searchWidth = width;
    this.searchHeight = height;
    this.moduleSize = moduleSize;
    this.stateCounts = new int[3];
    this.resultCallback = resultCallback;
  }
  
  /**
   * <p>Checks whether each state count is within half a module of the estimated module size.</p>
   */
  public final boolean hasMatchingRatios(int[] stateCount) {
    // Allow less than 50% variance from 1-1-1 proportions
    float moduleSize = this.moduleSize;
    // Each count must differ from the module size by less than half of it: size 4 accepts counts 3
    // to 5, while 2 and 6 fail.
    float maxVariance = moduleSize / 2.0f;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * <p>This is called when a horizontal scan finds a possible alignment pattern. It will
   * cross check with a vertical scan, then either combine the result with a matching
   * earlier candidate and return it, or save it as a new candidate and return null.</p>
   */
  public final AlignmentPattern handlePossibleCenter(int centerY, int centerX, int[] stateCount) {
    int originalStateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    
    // Middle column of the horizontal run, which ends at centerX
    float estimatedMiddle = centerX - stateCount[2] - (float) stateCount[1] / 2.0f;
    // Truncated to a pixel column; with centerX 20 and counts 3,4,3 the middle is 20-3-2 = 15.
    int x = (int) estimatedMiddle;
    // A vertical run longer than twice the horizontal middle run rejects the candidate.
    int maxCount = stateCount[1] * 2;
    
    // Search vertically up from this position
    BitGrid matrix = bitMatrix;
    int height = matrix.height;
    int[] stateCounts = this.stateCounts;
    stateCounts[0] = 0;
    stateCounts[1] = 0;
    stateCounts[2] = 0;
    int y = centerY;
    while (y >= 0 && matrix.get(x, y) && stateCounts[1] <= maxCount) {
      stateCounts[1]++;
      y--;
    }
    // Reaching the top edge while still in the set run rejects; the unset run above may stop at
    // the edge.
    if (y < 0 || stateCounts[1] > maxCount) {
      return null;
    }
    while (y >= 0 && !matrix.get(x, y) && stateCounts[0] <= maxCount) {
      stateCounts[0]++;
      y--;
    }
    if (stateCounts[0] > maxCount) {
      return null;
    }
    
    // Now also search down
    y = centerY + 1;
    while (y < height && matrix.get(x, y) && stateCounts[1] <= maxCount) {
      stateCounts[1]++;
      y++;
    }
    // Reaching the bottom edge while still in the set run rejects.
    if (y == height || stateCounts[1] > maxCount) {
      return null;
    }
    while (y < height && !matrix.get(x, y) && stateCounts[2] <= maxCount) {
      stateCounts[2]++;
      y++;
    }
    if (stateCounts[2] > maxCount) {
      return null;
    }
    
    int stateCountTotal = stateCounts[0] + stateCounts[1] + stateCounts[2];
    // The vertical total must be within 40% of the horizontal one: for a horizontal total of 10,
    // totals 7 to 13 pass.
    if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
      return null;
    }
    
    if (!hasMatchingRatios(stateCounts)) {
      return null;
    }
    
    // Middle row of the vertical run, found from where the downward scan stopped, as
    // estimatedMiddle was horizontally.
    float centerY2 = y - stateCounts[2] - (float) stateCounts[1] / 2.0f;
    if (Float.isNaN(centerY2)) {
      return null;
    }
    
    // Taken from the horizontal counts only: 3+4+3 gives 10/3, about 3.33.
    float estimatedModuleSize = (float) (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
    ArrayList possibleCenters = this.possibleCenters;
    for (int i = 0, max = possibleCenters.size(); i < max; i++) {
      AlignmentPattern center = (AlignmentPattern) possibleCenters.get(i);
      // Look for about the same center and module size:
      boolean aboutEquals;
      // Centers must lie within one module size on both axes, and sizes within 1 pixel or within
      // the stored size.
      if (Math.abs(centerY2 - center.y) <= estimatedModuleSize
          && Math.abs(estimatedMiddle - center.x) <= estimatedModuleSize) {
        float moduleSizeDiff = Math.abs(estimatedModuleSize - center.moduleSize);
        aboutEquals = moduleSizeDiff <= 1.0f || moduleSizeDiff <= center.moduleSize;
      } else {
        aboutEquals = false;
      }
      if (aboutEquals) {
        // Average the earlier candidate with this one
        AlignmentPattern result = new AlignmentPattern((center.x + estimatedMiddle) / 2.0f,
                                                       (center.y + centerY2) / 2.0f,
                                                       (center.moduleSize + estimatedModuleSize) / 2.0f);
        // The merged pattern is returned, but the stored candidate stays as it was.
        return result;
      }
    }
    
    // Hadn't found this before; save it
    AlignmentPattern point = new AlignmentPattern(estimatedMiddle, centerY2, estimatedModuleSize);
    // The callback fires only for new candidates, never for merges.
    possibleCenters.add(point);
    if (resultCallback != null) {
      PointCallback callback = resultCallback;
      callback.onPointFound(point);
    }
    return null;
  }
  
}
