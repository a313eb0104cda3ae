/*
 * One click listener shared by four retail adapters and keyed by id. Case 0 passes (holder,
 * CategoryAdapter), 1 passes (ProductListAdapter, holder), 2 passes (ProductDetailAdapter,
 * holder), and any other value passes (holder, ProductThumbnailAdapter) to that adapter's static
 * dispatch method. first and second are stored untyped, so the creator must supply them in the
 * order its case casts them, or the click throws ClassCastException.
 */
package app.retail;

import android.view.View;

public final class RetailClickListener implements View.OnClickListener {
   /**
    * Selects the case in onClick, and every id above 2 reaches the thumbnail adapter.
    */
   public final int id;
   public final Object first;
   public final Object second;

   public RetailClickListener(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View it) {
      Object firstValue;
      Object secondValue;
      switch(this.id) {
      case 0:
         firstValue = this.first;
         secondValue = this.second;
         CategoryAdapter.dispatchItemClick((CategoryAdapter.CategoryViewHolder)firstValue, (CategoryAdapter)secondValue, it);
         break;
      case 1:
         firstValue = this.first;
         secondValue = this.second;
         ProductListAdapter.dispatchProductClick((ProductListAdapter)firstValue, (ProductListAdapter.ProductViewHolder)secondValue, it);
         break;
      case 2:
         firstValue = this.first;
         secondValue = this.second;
         ProductDetailAdapter.dispatchItemClick((ProductDetailAdapter)firstValue, (ProductDetailAdapter.ProductViewHolder)secondValue, it);
         break;
      default:
         firstValue = this.first;
         secondValue = this.second;
         ProductThumbnailAdapter.dispatchItemClick((ProductThumbnailAdapter.ThumbnailViewHolder)firstValue, (ProductThumbnailAdapter)secondValue, it);
      }

   }
}
