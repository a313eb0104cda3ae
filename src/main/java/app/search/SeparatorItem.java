/*
 * Entry of type Separator with no data and a position of -1.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SeparatorItem extends ResultItem {
   public SeparatorItem() {
      super(ItemType.Separator, 0, 2, (DefaultConstructorMarker)null);
   }
}
