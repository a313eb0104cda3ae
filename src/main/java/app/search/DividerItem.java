/*
 * Plain divider entry of type Divider, with its position forced to -1.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DividerItem extends ResultItem {
   public DividerItem() {
      super(ItemType.Divider, 0, 2, (DefaultConstructorMarker)null);
   }
}
