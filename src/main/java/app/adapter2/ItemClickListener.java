/*
 * Routes a click to one of two static PromotionAdapter handlers, passing the stored adapter and
 * holder along with the clicked view. A type of 0 selects __init__$lambda$0, and every other
 * value, not only 1, selects __init__$lambda$1.
 */
package app.adapter2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   public final int type;
   public final PromotionAdapter adapter;
   public final PromotionAdapter.PromotionViewHolder holder;

   public ItemClickListener(PromotionAdapter adapter, PromotionAdapter.PromotionViewHolder holder, int type) {
      this.type = type;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      PromotionAdapter.PromotionViewHolder holder = this.holder;
      PromotionAdapter adapter = this.adapter;
      switch (type) {
      case 0:
         PromotionAdapter.__init__$lambda$0(adapter, holder, view);
         return;
      default:
         PromotionAdapter.__init__$lambda$1(adapter, holder, view);
         return;
      }
   }
}
