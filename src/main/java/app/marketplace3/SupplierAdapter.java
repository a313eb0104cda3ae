/*
 * Shows ItemSupplier search results in a RecyclerView through ListAdapter, which works out list
 * changes with a static diff callback keyed on product id. Callers pass new results to submitData.
 * Each bind fetches the item from the differ's current list and wires its clicks to the
 * onUserSelected callback through SupplierViewHolder.
 */
package app.marketplace3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.adapter2.Helpers;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;

import binding.ItemResultSearchBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place_v2.model.ItemSupplier;

public final class SupplierAdapter extends ListAdapter {
   private final Function2 onUserSelected;
   /**
    * Holds the data from the last submitData call; rows are bound from the differ's list through
    * getItem, not from this field.
    */
   private final ArrayList<ItemSupplier> items;
   public static final SupplierAdapter.Companion Companion = new SupplierAdapter.Companion();
   /**
    * A single stateless callback instance is shared by every adapter.
    */
   private static final SupplierAdapter.SupplierDiffCallback diffCallback = new SupplierAdapter.SupplierDiffCallback();

   public SupplierAdapter(Function2 onUserSelected) {
      super(diffCallback);
      this.onUserSelected = onUserSelected;
      this.items = new ArrayList<>();
   }

   public void bindItem(SupplierViewHolder holder, int position) {
      Function2 onSelect = this.onUserSelected;
      // getItem reads the list the differ last applied, which can lag a submitData call until that
      // diff finishes.
      Object item = this.getItem(position);
      holder.bind(onSelect, (ItemSupplier) item);
   }

   @Override
   public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflate(parent, "parent", R.layout.item_result_search, parent, false);
      // missingId is set to each view's ID just before that view is looked up, so a failed lookup
      // reports the right view. For example, if btnFind and rlItem exist but tvDescription does
      // not, the message names tvDescription.
      int missingId = R.id.btnFind;
      MaterialButton btnFind = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnFind);
      if (btnFind != null) {
         missingId = R.id.rlItem;
         RelativeLayout rlItem = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlItem);
         if (rlItem != null) {
            missingId = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (tvDescription != null) {
               missingId = R.id.tvPrice;
               TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
               if (tvPrice != null) {
                  missingId = R.id.tvTitle;
                  TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                  if (tvTitle != null) {
                     missingId = R.id.tvUseFirstTimeFree;
                     TextView tvUseFirstTimeFree = (TextView) ViewBindings.findChildViewById(view, R.id.tvUseFirstTimeFree);
                     if (tvUseFirstTimeFree != null) {
                        // All six views were found. The root is cast to CardView, so a layout with
                        // a different root type fails here with ClassCastException.
                        ItemResultSearchBinding binding = new ItemResultSearchBinding((CardView) view, btnFind, rlItem, tvDescription, tvPrice, tvTitle, tvUseFirstTimeFree);
                        return new SupplierViewHolder(binding);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void submitData(List<ItemSupplier> data) {
      // Clearing first means items holds exactly the new data with nothing left from the previous
      // call; duplicates within data are kept.
      this.items.clear();
      this.items.addAll(data);
      // a fresh copy, since the differ ignores the same list instance
      this.submitList(new ArrayList<>(this.items));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((SupplierViewHolder) holder, position);
   }

   private static final class SupplierDiffCallback extends DiffUtil.ItemCallback {
      public boolean areItemsTheSame(ItemSupplier oldItem, ItemSupplier newItem) {
         // Identity is the product id. An entry with the same id in the old and new lists is
         // treated as the same row, so it is moved or updated rather than removed and re-inserted.
         return oldItem.getProductId() == newItem.getProductId();
      }

      public boolean areContentsTheSame(ItemSupplier oldItem, ItemSupplier newItem) {
         // Null-safe equality through ItemSupplier's equals. When two items with the same id
         // differ, for example in price, the row is rebound in place.
         return Objects.equals(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         // The raw ItemCallback passes Objects, so these casts throw ClassCastException if a list
         // of another type is submitted.
         return this.areItemsTheSame((ItemSupplier) oldItem, (ItemSupplier) newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.areContentsTheSame((ItemSupplier) oldItem, (ItemSupplier) newItem);
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
