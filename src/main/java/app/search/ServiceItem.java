/*
 * Service result of type Service that keeps the caller's position plus image, name and
 * description, read by ChatActionItem.bind.
 */
package app.search;

import l6.ParcelHelper;

public final class ServiceItem extends ResultItem {
   private final String image;
   private final String name;
   private final String description;

   public ServiceItem(int position, String image, String name, String description) {
      super(ItemType.Service, position);
      // The three strings go to a single ParcelHelper.requireNotNull call, each paired with its
      // name.
      ParcelHelper.requireNotNull(image, "image", name, "name", description, "description");
      this.image = image;
      this.name = name;
      this.description = description;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getName() {
      return this.name;
   }
}
