/*
 * Entry of type DividerWithGap with no data of its own and a position of -1.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DividerWithGapItem extends ResultItem {
   public DividerWithGapItem() {
      super(ItemType.DividerWithGap, 0, 2, (DefaultConstructorMarker)null);
   }
}
