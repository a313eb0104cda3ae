/*
 * Shows product photos one image per row and reports taps to an optional listener with the row
 * position and its Photo. onCreateViewHolder inflates each row and attaches a RetailClickListener
 * with id 1, which calls the static dispatchProductClick and then the private click body.
 * onBindViewHolder only loads the photo URL, with a placeholder.
 */
package app.retail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import listener.OnItemClickListener;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Photo;

public final class ProductListAdapter extends Adapter<ViewHolder> {
   private final Context context;
   /**
    * Kept as passed in, not copied, and click positions index straight into it.
    */
   private final List<Photo> products;
   private OnItemClickListener listener;

   public ProductListAdapter(Context context, List<Photo> products) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(products, "data");
      this.context = context;
      this.products = products;
   }

   private static final void onCreateViewHolder$lambda$1$lambda$0(ProductListAdapter this$0, ProductViewHolder $holder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($holder, "$holder");
      ViewHelpers.disableBriefly(it);
      // With no listener set, a tap still calls ViewHelpers.disableBriefly but reports nothing.
      OnItemClickListener itemListener = this$0.listener;
      int position = $holder.getAdapterPosition();
      if (itemListener != null && position != -1) {
         // getAdapterPosition is read once, and it may return -1 during a pending layout, in which
         // case the click is ignored.
         itemListener.onItemClick(position, this$0.products.get(position));
      }

   }

   @Override
   public ProductListAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates with this.context rather than the parent's context and does not attach the row to
      // parent.
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_large_detail_production, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      ProductViewHolder holder = new ProductViewHolder(view);
      // The arguments come in the order adapter then holder, the reverse of CategoryAdapter's, to
      // match the casts in RetailClickListener's case 1.
      holder.itemView.setOnClickListener(new RetailClickListener(1, this, holder));
      return holder;
   }

   public void onBindViewHolder(ProductViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ImageView imageView = holder.getImage();
      Intrinsics.checkNotNullExpressionValue(imageView, "holder.imvProduct");
      ViewHelpers.loadImage(imageView, this.products.get(position).getUrl(), R.drawable.ic_placeholder);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates ProductViewHolder.
      this.onBindViewHolder((ProductViewHolder)holder, position);
   }

   /**
    * Passing null removes the listener, after which clicks are ignored.
    */
   public final void setOnProductClickListener(OnItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.products.size();
   }

   public static void dispatchProductClick(ProductListAdapter adapter, ProductViewHolder holder, View view) {
      onCreateViewHolder$lambda$1$lambda$0(adapter, holder, view);
   }

   public static final class ProductViewHolder extends ViewHolder {
      private final ImageView imageView;

      public ProductViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.imageView = (ImageView)itemView.findViewById(R.id.imvProduct);
      }

      public final ImageView getImage() {
         return this.imageView;
      }
   }
}
