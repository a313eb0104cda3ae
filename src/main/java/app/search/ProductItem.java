/*
 * Immutable result of type MkProduct that keeps the caller's position and five strings for
 * ProductViewHolder: image, name, doctor, description and price.
 */
package app.search;

import app.util.Intrinsics;

public final class ProductItem extends ResultItem {
   private final String image;
   private final String name;
   /**
    * Shown in the tvDoctor text of the product row.
    */
   private final String doctor;
   private final String description;
   /**
    * Price is kept as display text and shown as given, with no number parsing.
    */
   private final String price;

   /**
    * Every string is passed to the null check before any field is stored.
    */
   public ProductItem(int position, String image, String name, String doctor, String description, String price) {
      super(ItemType.MkProduct, position);
      Intrinsics.checkParameterNotNull(image, "image");
      Intrinsics.checkParameterNotNull(name, "name");
      Intrinsics.checkParameterNotNull(doctor, "doctor");
      Intrinsics.checkParameterNotNull(description, "description");
      Intrinsics.checkParameterNotNull(price, "price");
      this.image = image;
      this.name = name;
      this.doctor = doctor;
      this.description = description;
      this.price = price;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getDoctor() {
      return this.doctor;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPrice() {
      return this.price;
   }
}
