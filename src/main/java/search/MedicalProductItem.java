/*
 * Immutable row data. The constructor checks the four strings for null and throws, naming the
 * parameter, before any field is set; id may be any int.
 */
package search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single medical product entry of a search result group, shown inside MedicalProductGroupItem.
 * The id is its position in the group's product list.
 */
public final class MedicalProductItem {
   private final int id;
   private final String image;
   private final String name;
   private final String price;
   private final String identifier;

   public MedicalProductItem(int id, String image, String name, String price, String identifier) {
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      this.id = id;
      this.image = image;
      this.name = name;
      this.price = price;
      this.identifier = identifier;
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

   public final String getIdentifier() {
      return this.identifier;
   }
}
