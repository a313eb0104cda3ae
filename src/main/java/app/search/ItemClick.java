/*
 * Click report carrying a result type and an adapter position; HomeCareAdapter sends one with type
 * HomeCare and the holder's absolute position.
 */
package app.search;

import app.util.Intrinsics;

public final class ItemClick {
   private final ItemType type;
   private final int position;

   public ItemClick(ItemType type, int position) {
      super();
      Intrinsics.checkParameterNotNull(type, "type");
      this.type = type;
      this.position = position;
   }

   public final int getPosition() {
      return this.position;
   }

   public final ItemType getType() {
      return this.type;
   }
}
