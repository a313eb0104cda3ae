/*
 * Feeds a RecyclerView with home-care cards from its own list of HomeCareItem. load replaces that
 * list only when hasChanged finds a size or identifier difference, then refreshes the whole view.
 * onCreateViewHolder inflates the card, looks up its four child views, builds the holder and wires
 * the card's root to an IndexedClickListener of kind 3. That listener calls dispatchItemClick,
 * which reaches handleItemClick, and it reports an ItemClick of type HomeCare with the holder's
 * absolute adapter position to the listener set through setClickListener, or does nothing when
 * none is set.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.util.Intrinsics;

import binding.HomeCareBinding;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;

public final class HomeCareAdapter extends RecyclerView.Adapter {
   /**
    * Owned list filled by load; it holds the same item objects as the caller's list, but later
    * changes to that list are not seen here.
    */
   private final ArrayList<HomeCareItem> items = new ArrayList<>();
   /**
    * Receives an ItemClick on each card click; while it is null, clicks are dropped.
    */
   private Function1 clickListener;

   // true when the lists differ in size or in the identifier at any position
   private final boolean hasChanged(List<HomeCareItem> oldList, List<HomeCareItem> newList) {
      if (oldList.size() != newList.size()) {
         return true;
      } else {
         int index = 0;
         Iterator<HomeCareItem> iterator = oldList.iterator();

         while(iterator.hasNext()) {
            HomeCareItem item = iterator.next();
            int current = index++;
            // The index goes negative only after int overflow, which ends in throwIndexOverflow.
            if (current < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            // Identifiers are compared by position, so the same ids in another order count as a
            // change: [a, b] against [b, a] returns true at index 0.
            if (!Intrinsics.safeEquals(item.getIdentifier(), newList.get(current).getIdentifier())) {
               return true;
            }
         }

         return false;
      }
   }

   private static final void handleItemClick(HomeCareAdapter this$0, HomeCareViewHolder vh, View view) {
      Intrinsics.checkParameterNotNull(this$0, "this$0");
      Intrinsics.checkParameterNotNull(vh, "$vh");
      Function1 listener = this$0.clickListener;
      if (listener != null) {
         int position = vh.getAbsoluteAdapterPosition();
         listener.invoke(new ItemClick(ItemType.HomeCare, position));
      }

   }

   public void bindItem(HomeCareViewHolder holder, int position) {
      Intrinsics.checkParameterNotNull(holder, "holder");
      HomeCareItem item = this.items.get(position);
      Intrinsics.checkNotNullWithDescription(item, "data[position]");
      holder.bind(item);
   }

   @Override
   public HomeCareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterNotNull(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullWithDescription(context, "parent.context");
      View view = ToastUtils.from(context).inflate(R.layout.item_app_search_home_care, parent, false);
      // missingId is set before each lookup, so the exception below names the first child view
      // that was not found.
      int missingId = vn.fenmelio.milatro.R.id.image;
      ShapeableImageView image = (ShapeableImageView)ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.image);
      if (image != null) {
         missingId = R.id.tvDesc;
         TextView tvDesc = (TextView)ViewBindings.findChildViewById(view, R.id.tvDesc);
         if (tvDesc != null) {
            missingId = R.id.tvName;
            TextView tvName = (TextView)ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
               missingId = R.id.tvPrice;
               TextView tvPrice = (TextView)ViewBindings.findChildViewById(view, R.id.tvPrice);
               if (tvPrice != null) {
                  LinearLayout root = (LinearLayout)view;
                  HomeCareBinding binding = new HomeCareBinding(root, image, tvDesc, tvName, tvPrice);
                  HomeCareViewHolder vh = new HomeCareViewHolder(binding);
                  // Kind 3 makes IndexedClickListener call dispatchItemClick with this adapter and
                  // this holder.
                  root.setOnClickListener(new IndexedClickListener(3, this, vh));
                  return vh;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void load(List<HomeCareItem> list) {
      Intrinsics.checkParameterNotNull(list, "list");
      // Only a change in size or identifiers triggers a refresh; a new price under the same
      // identifiers leaves the old items on screen.
      if (this.hasChanged(this.items, list)) {
         this.items.clear();
         this.items.addAll(list);
         this.notifyDataSetChanged();
      }

   }

   public static void dispatchItemClick(HomeCareAdapter adapter, HomeCareViewHolder vh, View view) {
      handleItemClick(adapter, vh, view);
   }

   public final void setClickListener(Function1 clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((HomeCareViewHolder)holder, position);
   }
}
