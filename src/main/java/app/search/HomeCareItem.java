/*
 * Immutable home-care card data: image, name, description and price feed the card, and identifier
 * is what HomeCareAdapter compares to decide whether a new list differs.
 */
package app.search;

import app.util.Intrinsics;

public final class HomeCareItem {
   private final int id;
   private final String image;
   private final String name;
   private final String description;
   private final String price;
   /**
    * Two items with equal identifiers at the same index count as unchanged even if their other
    * fields differ.
    */
   private final String identifier;

   /**
    * The five strings go through the null check; id is an int and needs none.
    */
   public HomeCareItem(int id, String image, String name, String description, String price, String identifier) {
      Intrinsics.checkParameterNotNull(image, "image");
      Intrinsics.checkParameterNotNull(name, "name");
      Intrinsics.checkParameterNotNull(description, "description");
      Intrinsics.checkParameterNotNull(price, "price");
      Intrinsics.checkParameterNotNull(identifier, "identifier");
      this.id = id;
      this.image = image;
      this.name = name;
      this.description = description;
      this.price = price;
      this.identifier = identifier;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getIdentifier() {
      return this.identifier;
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
