/*
 * Wraps the whole product list in one result row, so the group is a single adapter item. The list
 * must not be null, and the same list reference is stored as given.
 */
package search;

import java.util.List;

import app.search.ItemType;
import app.search.ResultItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row that carries the whole medical product list. Its type is MedicalProduct and its position is
 * -1, like HomeCareSection.
 */
public final class MedicalProductGroupItem extends ResultItem {
   private final List<MedicalProductItem> items;

   public MedicalProductGroupItem(List<MedicalProductItem> items) {
      super(ItemType.MedicalProduct, -1);
      Intrinsics.checkNotNullParameter(items, "list");
      this.items = items;
   }

   public final List<MedicalProductItem> getItems() {
      return this.items;
   }
}
