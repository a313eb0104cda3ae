/*
 * Immutable value holding the four display strings of one retail order row; price and quantity
 * arrive as text, so no formatting happens here. equals compares all four fields with
 * null-tolerant checks, and hashCode combines the same fields, so equal items hash alike.
 */
package ui.retail;

import java.util.Objects;

public final class RetailOrderViewItem {

    private final String image;

    private final String product;

    private final String quantity;

    private final String price;

    public RetailOrderViewItem(String image, String product, String quantity, String price) {
        this.image = image;
        this.product = product;
        this.quantity = quantity;
        this.price = price;
    }

    @Override
    public String toString() {
        return "RetailOrderViewItem(image=" + image + ", product=" + product + ", quantity=" + quantity + ", price=" + price + ')';
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0 and the running value is multiplied by 31 before adding the
        // next; with only price set to "a" (hash 97) the result is 97, and with only image set to
        // "a" it is 97 times 31 times 31 times 31 = 2889727, wrapping on overflow for longer
        // strings.
        var result = image != null ? image.hashCode() : 0;
        result = result * 31 + (product != null ? product.hashCode() : 0);
        result = result * 31 + (quantity != null ? quantity.hashCode() : 0);
        result = result * 31 + (price != null ? price.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check is a shortcut; otherwise anything that is not a RetailOrderViewItem,
        // including null, is unequal.
        if (this == other) {
            return true;
        } else if (!(other instanceof RetailOrderViewItem)) {
            return false;
        } else {
            RetailOrderViewItem item = (RetailOrderViewItem) other;
            if (!Objects.equals(
 this.image, item.image
)) {
                return false;
            } else if (!Objects.equals(
 this.product, item.product
)) {
                return false;
            } else if (!Objects.equals(
 this.quantity, item.quantity
)) {
                return false;
            } else {
                return Objects.equals(
 this.price, item.price
);
            }
        }
    }

    public final String getImage() {
        return image;
    }

    public final String getPrice() {
        return price;
    }

    public final String getProduct() {
        return product;
    }

    public final String getQuantity() {
        return quantity;
    }
}
