package patterns;

import barcode.Point;

/**
 * <p>Encapsulates an alignment pattern: a center point together with its
 * estimated module size.</p>
 */
public final class AlignmentPattern extends Point {
  
  /**
   * Size in pixels from the horizontal run counts, averaged when two sightings merge.
   */
  public final float moduleSize;
  
  public AlignmentPattern(float posX, float posY, float moduleSize) {
    super(posX, posY);
    this.moduleSize = moduleSize;
  }
  
}
