/*
 * Renders retail order items for reordering as rows with a product image, a name, a fixed quantity
 * and an out-of-stock state. load fills the list. onCreateViewHolder inflates and binds each row
 * and attaches an IndexedClickListener built from this adapter and the holder. onBindViewModel
 * fills the row and toggles its divider. dispatchItemClick forwards to onItemClicked, which calls
 * the listener from setClickListener, so that listener must be set before any row is tapped.
 * Out-of-stock items are faded and their row disabled.
 */
package retail.reorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import binding.ItemReorderRetailBinding;

import app.adapter2.Helpers;

import app.search.IndexedClickListener;

import app.core.AppContext;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.RetailOrderItem;

public final class ReorderAdapter extends RecyclerView.Adapter {
   /**
    * Receives the tapped row's absolute adapter position. It stays null until setClickListener
    * runs, and a tap while it is null throws.
    */
   private Function1 clickListener;
   private ArrayList<RetailOrderItem> items = new ArrayList<>();

   private static final void onItemClicked(ReorderAdapter adapter, ReorderAdapter.ReorderItemViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(holder, "$vh");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      ViewHelpers.disableBriefly(view);
      Function1 listener = adapter.clickListener;
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("actionClickItem");
         throw null;
      }
      // getAbsoluteAdapterPosition gives the row's place in the whole adapter at tap time, so the
      // value stays correct after rows shift.
      listener.invoke(holder.getAbsoluteAdapterPosition());
   }

   public final void setClickListener(Function1 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.clickListener = listener;
   }

   public void onBindViewModel(ReorderAdapter.ReorderItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      RetailOrderItem item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "data[position]");
      holder.bind(item);
      // Only the last row hides its divider. Both branches set visibility because holders are
      // reused: a row that was last and is later bound to an earlier position must show its
      // divider again. Example: with 3 items, positions 0 and 1 show it and position 2 hides it.
      if (position == this.items.size() - 1) {
         holder.getBinding().divider.setVisibility(View.GONE);
      } else {
         holder.getBinding().divider.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public ReorderAdapter.ReorderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.item_reorder_retail, parent, false);
      // Each lookup first stores its ID in missingId, so a failure reports the first view the
      // layout lacks. containerProductStatus is only checked for presence and is not kept in the
      // binding.
      int missingId = R.id.containerProductStatus;
      if ((CardView) ViewBindings.findChildViewById(view, R.id.containerProductStatus) != null) {
         missingId = R.id.divider;
         View divider = ViewBindings.findChildViewById(view, R.id.divider);
         if (divider != null) {
            missingId = R.id.imgProduct;
            ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgProduct);
            if (productImage != null) {
               missingId = R.id.llProductStatus;
               LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llProductStatus);
               if (statusContainer != null) {
                  missingId = R.id.txtProductName;
                  TextView productName = (TextView) ViewBindings.findChildViewById(view, R.id.txtProductName);
                  if (productName != null) {
                     missingId = R.id.txtProductStatus;
                     TextView productStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txtProductStatus);
                     if (productStatus != null) {
                        missingId = R.id.txtQuantity;
                        TextView quantity = (TextView) ViewBindings.findChildViewById(view, R.id.txtQuantity);
                        if (quantity != null) {
                           LinearLayout root = (LinearLayout) view;
                           ItemReorderRetailBinding itemBinding = new ItemReorderRetailBinding(root, divider, productImage, statusContainer, productName, productStatus, quantity);
                           ReorderAdapter.ReorderItemViewHolder holder = new ReorderAdapter.ReorderItemViewHolder(itemBinding);
                           root.setOnClickListener(new IndexedClickListener(28, this, holder));
                           return holder;
                        }
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * A null list leaves the adapter empty; otherwise the items are copied in. notifyDataSetChanged
    * runs in both cases, so clearing always redraws.
    */
   public final void load(ArrayList<RetailOrderItem> list) {
      this.items.clear();
      if (list != null) {
         this.items.addAll(list);
      }

      this.notifyDataSetChanged();
   }

   /**
    * Public static entry to the private onItemClicked, so code outside this class can deliver a
    * row tap.
    */
   public static void dispatchItemClick(ReorderAdapter adapter, ReorderAdapter.ReorderItemViewHolder holder, View view) {
      onItemClicked(adapter, holder, view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewModel((ReorderAdapter.ReorderItemViewHolder) holder, position);
   }

   public final class ReorderItemViewHolder extends RecyclerView.ViewHolder {
      private final ItemReorderRetailBinding binding;

      public ReorderItemViewHolder(ItemReorderRetailBinding binding) {
         super(binding.root);
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind(RetailOrderItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.productName.setText(item.getProductName());
         Collection<Photo> urls = item.getUrls();
         String imageUrl;
         // When there are no photos, whether the collection is null or empty, the URL is empty;
         // otherwise only the first photo's URL is used.
         if (urls == null || urls.isEmpty()) {
            imageUrl = "";
         } else {
            imageUrl = String.valueOf(item.getUrls().get(0).getUrl());
         }

         ImageView productImage = this.binding.productImage;
         Intrinsics.checkNotNullExpressionValue(productImage, "binding.imgProduct");
         ViewHelpers.loadImage(productImage, imageUrl, R.drawable.ic_placeholder);
         // The quantity text is fixed at x1, whatever the item holds.
         this.binding.quantity.setText("x1");
         // Enabled items hide the status label and reset the alpha of 0.4 set for disabled items,
         // so a recycled row that once showed a disabled item does not stay faded.
         if (item.isEnable()) {
            this.binding.productStatusContainer.setVisibility(View.GONE);
            this.binding.productName.setAlpha(1F);
            this.binding.productImage.setAlpha(1F);
            this.binding.quantity.setAlpha(1F);
            // Re-enabling the root is needed for the same reuse reason as the alpha reset.
            this.binding.root.setEnabled(true);
         } else {
            // On every disabled bind the status label is shown and filled with a string resource
            // in white text.
            this.binding.productStatusContainer.setVisibility(View.VISIBLE);
            TextView productStatus = this.binding.productStatus;
            VelsaRenApplication application = VelsaRenApplication.instance;
            productStatus.setText(AppContext.getContext().getString(R.string.tv_het_hang));
            ItemReorderRetailBinding itemBinding = this.binding;
            itemBinding.productStatus.setTextColor(itemBinding.root.getContext().getResources().getColor(vn.fenmelio.milatro.R.color.white));
            this.binding.productName.setAlpha(0.4F);
            this.binding.productImage.setAlpha(0.4F);
            this.binding.quantity.setAlpha(0.4F);
            // A disabled root does not respond to taps, so out-of-stock rows do not reach the
            // click listener.
            this.binding.root.setEnabled(false);
         }
      }

      public final ItemReorderRetailBinding getBinding() {
         return this.binding;
      }
   }
}
