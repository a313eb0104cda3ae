/*
 * Facility result of type Facility that keeps the caller's position and holds image, name and
 * address for FacilityViewHolder.
 */
package app.search;

import l6.ParcelHelper;

public final class FacilityItem extends ResultItem {
   private final String image;
   private final String name;
   private final String address;

   public FacilityItem(int position, String image, String name, String address) {
      super(ItemType.Facility, position);
      // All three values go to one ParcelHelper.requireNotNull call, each followed by its name.
      ParcelHelper.requireNotNull(image, "image", name, "name", address, "address");
      this.image = image;
      this.name = name;
      this.address = address;
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getName() {
      return this.name;
   }
}
