/*
 * Section heading entry of type Title with position -1, holding a title string that
 * TitleViewHolder shows.
 */
package app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.Intrinsics;

public final class TitleItem extends ResultItem {
   private final String title;

   public TitleItem(String title) {
      super(ItemType.Title, 0, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkParameterNotNull(title, "title");
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }
}
