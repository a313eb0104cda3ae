/*
 * Base of the search result entries, pairing an ItemType with a position; entries built through
 * the masked constructor end up with -1.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.Intrinsics;

public abstract class ResultItem {
   private final ItemType type;
   private final int position;

   public ResultItem(ItemType type, int position) {
      Intrinsics.checkParameterNotNull(type, "type");
      this.type = type;
      this.position = position;
   }

   // position falls back to -1 when bit 2 of mask is set
   public ResultItem(ItemType type, int position, int mask, DefaultConstructorMarker marker) {
      // Each caller here passes mask 2 with position 0, so for TitleItem or MoreItem the stored
      // position is -1.
      this(type, (mask & 2) != 0 ? -1 : position);
   }

   public final int getPosition() {
      return this.position;
   }

   public final ItemType getType() {
      return this.type;
   }
}
