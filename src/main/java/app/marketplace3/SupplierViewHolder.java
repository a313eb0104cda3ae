/*
 * Binds one ItemSupplier into a search-result row, filling the title, the HTML-rendered
 * description, the minimum price display and a trial label. Three listeners sit on the find
 * button, the item container and the description. Each calls the selection callback with the item
 * and a tag string, "button", "parent" or "detail", which lets the receiver tell which part was
 * tapped.
 */
package app.marketplace3;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingSummary;
import kotlin.jvm.functions.Function2;

import binding.ItemResultSearchBinding;

import vn.fenmelio.velsaren.view.market_place_v2.model.ItemSupplier;

public final class SupplierViewHolder extends RecyclerView.ViewHolder {
   private final ItemResultSearchBinding binding;
   public static final SupplierViewHolder.Companion Companion = new SupplierViewHolder.Companion();

   private static void onButtonClicked(Function2 onSelect, ItemSupplier item, View view) {
      onSelect.invoke("button", item);
   }

   private static void onParentClicked(Function2 onSelect, ItemSupplier item, View view) {
      onSelect.invoke("parent", item);
   }

   private static void onDetailClicked(Function2 onSelect, ItemSupplier item, View view) {
      onSelect.invoke("detail", item);
   }

   public final void bind(Function2 onSelect, ItemSupplier item) {
      ItemResultSearchBinding binding = this.binding;
      // New listeners replace the ones from the previous bind on a recycled row, so taps always
      // report the item currently shown.
      binding.btnFind.setOnClickListener(new SupplierClickListener(onSelect, item, 0));
      SupplierClickListener parentListener = new SupplierClickListener(onSelect, item, 1);
      binding.rlItem.setOnClickListener(parentListener);
      SupplierClickListener detailListener = new SupplierClickListener(onSelect, item, 2);
      TextView description = binding.tvDescription;
      description.setOnClickListener(detailListener);
      binding.tvTitle.setText(item.getProductName());
      String empty = "";
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         String productDescription = item.getProductDescription();
         // Flag 0 selects the legacy HTML mode. The one-argument form used on older devices is
         // deprecated from API 24, which is why the code branches on the version. A null
         // description renders as empty text.
         description.setText(Html.fromHtml(productDescription != null ? productDescription : empty, 0));
      } else {
         String productDescription = item.getProductDescription();
         description.setText(Html.fromHtml(productDescription != null ? productDescription : empty));
      }

      binding.tvPrice.setText(item.getMinPriceDisplay());
      View freeLabel = binding.tvUseFirstTimeFree;
      // Set both ways because a recycled row may still be showing the label from an earlier trial
      // item.
      if (item.isTrial()) {
         freeLabel.setVisibility(View.VISIBLE);
      } else {
         freeLabel.setVisibility(View.GONE);
      }

      // Long descriptions are cut off with a trailing ellipsis once the view runs out of room.
      description.setEllipsize(TextUtils.TruncateAt.END);
   }

   public SupplierViewHolder(ItemResultSearchBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }

   public static void dispatchParentClick(Function2 onSelect, ItemSupplier item, View view) {
      onParentClicked(onSelect, item, view);
   }

   public static void dispatchButtonClick(Function2 onSelect, ItemSupplier item, View view) {
      onButtonClicked(onSelect, item, view);
   }

   public static void dispatchDetailClick(Function2 onSelect, ItemSupplier item, View view) {
      onDetailClicked(onSelect, item, view);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
