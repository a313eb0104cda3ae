/*
 * Result entry of type More with position -1 that stores a list type and a keyword; MoreViewHolder
 * shows the keyword as the row's text.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.Intrinsics;

public final class MoreItem extends ResultItem {
   private final ItemType listType;
   private final String keyword;

   public MoreItem(ItemType listType, String keyword) {
      super(ItemType.More, 0, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkParameterNotNull(listType, "listType");
      Intrinsics.checkParameterNotNull(keyword, "keyword");
      this.listType = listType;
      this.keyword = keyword;
   }

   public final String getKeyword() {
      return this.keyword;
   }

   public final ItemType getListType() {
      return this.listType;
   }
}
