/*
 * Result entry of type HomeCare with position -1 that carries a list of HomeCareItem, stored as
 * the same list object that was passed in.
 */
package app.search;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.Intrinsics;

public final class HomeCareSection extends ResultItem {
   private final List<HomeCareItem> items;

   public HomeCareSection(List<HomeCareItem> items) {
      super(ItemType.HomeCare, 0, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkParameterNotNull(items, "list");
      this.items = items;
   }

   public final List<HomeCareItem> getItems() {
      return this.items;
   }
}
