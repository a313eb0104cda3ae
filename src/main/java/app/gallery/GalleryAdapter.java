/*
 * Shows gallery images in a RecyclerView and lets the user select several of them, up to a limit.
 * Each click enters through onItemClick, which turns on selection mode and toggles the item in
 * selectItem. It then redraws the row, records or drops the position in updateSelection and calls
 * onSelectionCompleted. Selection is held both as a flag on each GalleryItem and as the list of
 * selected positions, and the methods keep the two in step. getSelectedItems reads only the
 * positions.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;
import app.attrs.ToastUtils;
import app.search.IndexedClickListener;
import kotlin.collections.CollectionsKt;

import binding.MultiGalleryListitemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;

import media.GalleryItem;

import vn.fenmelio.velsaren.ai.R;

public final class GalleryAdapter extends RecyclerView.Adapter {
   /**
    * True while a selection is in progress. It returns to false when the last selected position is
    * removed or the selection is cleared.
    */
   private boolean selectionMode;
   private int limit;
   private final List<GalleryItem> items;
   private ArrayList<Integer> selectedIndexList;
   private Function0 onSelectionCompleted;
   private Function1 onItemClickListener;

   public GalleryAdapter(List<GalleryItem> list) {
      super();
      this.items = list;
      this.resetSelectedIndexList();
   }

   /**
    * The one-argument constructor leaves the limit at 0, which makes selectItem refuse every
    * selection until setLimit is called. Here setLimit also rebuilds the position list with the
    * limit as its initial capacity.
    */
   public GalleryAdapter(List<GalleryItem> list, int limit) {
      this(list);
      this.setLimit(limit);
   }

   public static void onItemClick(GalleryViewHolder holder, GalleryAdapter adapter, View view) {
      handleItemClick$lambda$0(holder, adapter, view);
   }

   /**
    * Runs after selectItem has changed the flag, so it mirrors the new state: a newly selected
    * position is appended and a deselected one is removed. For example, with [0, 4] selected,
    * deselecting 4 leaves [0] and selection mode stays on. Deselecting 0 next empties the list and
    * turns selection mode off.
    */
   private final void updateSelection(int position) {
      if (this.selectionMode) {
         if (this.getItemAt(position).isSelected()) {
            this.selectedIndexList.add(Integer.valueOf(position));
         } else {
            this.selectedIndexList.remove(Integer.valueOf(position));
            this.selectionMode = !this.selectedIndexList.isEmpty();
         }
      }

   }

   // Toggles the item; a new selection is refused once the limit is reached.
   private final void selectItem(int position, Context context) {
      GalleryItem item = this.getItemAt(position);
      boolean selected = item.isSelected();
      boolean newSelected = false;
      if (!selected) {
         // The count is taken before this position is added. With limit 3 and [0, 4, 7] selected,
         // clicking item 9 finds 3 < 3 false, shows the limit message and leaves the item
         // unselected.
         if (this.getSelectedItems().size() < this.limit) {
            newSelected = true;
         }

         if (!newSelected) {
            this.showLimitMessage(context);
         }
      }

      // An already selected item skips the block with newSelected still false, so clicking it
      // deselects it.
      item.setSelected(newSelected);
   }

   private static final void handleItemClick$lambda$0(GalleryViewHolder holder, GalleryAdapter adapter, View view) {
      int position = holder.getAbsoluteAdapterPosition();
      adapter.selectionMode = true;
      Context context = view.getContext();
      adapter.selectItem(position, context);
      adapter.notifyItemChanged(position);
      adapter.updateSelection(position);
      // Called without a null check on every click, so it must be set before the user can click an
      // item.
      Function0 onSelectionCompleted = adapter.onSelectionCompleted;
      onSelectionCompleted.invoke();
   }

   private final void showLimitMessage(Context context) {
      String format = context.getString(R.string.select_limit_images);
      String message = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(this.limit)}, 1));
      ToastUtils.show$default(context, message, 0, 6);
   }

   public final List<GalleryItem> getSelectedItems() {
      // Items come back in the order they were selected. Each stored index is looked up in items,
      // so the positions must still be valid for the current list.
      ArrayList<GalleryItem> selectedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.selectedIndexList, 10));

      for (Number number : this.selectedIndexList) {
         int index = number.intValue();
         selectedItems.add(this.items.get(index));
      }

      return selectedItems;
   }

   public void bindItem(GalleryViewHolder holder, int position) {
      GalleryItem item = this.items.get(position);
      Glide.with(holder.getBinding().rootView).load(item.getUrl()).into(holder.getBinding().ivImg);
      if (item.isSelected()) {
         holder.getBinding().vSelected.setVisibility(View.VISIBLE);
      } else {
         holder.getBinding().vSelected.setVisibility(View.GONE);
      }

   }

   @Override
   public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.multi_gallery_listitem, parent, false);
      int missingId = R.id.ivImg;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImg);
      if (ivImg != null) {
         missingId = R.id.vSelected;
         View vSelected = ViewBindings.findChildViewById(view, R.id.vSelected);
         if (vSelected != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            MultiGalleryListitemBinding binding = new MultiGalleryListitemBinding(layout, ivImg, vSelected);
            GalleryViewHolder holder = new GalleryViewHolder(binding);
            layout.setOnClickListener(new IndexedClickListener(11, holder, this));
            return holder;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns true only when a selection was active. In that case every recorded item's flag is
    * cleared, the positions are emptied and all rows are redrawn.
    */
   public final boolean clearSelection() {
      boolean selectionMode = this.selectionMode;
      boolean cleared = false;
      if (selectionMode) {
         for (Number number : this.selectedIndexList) {
            int index = number.intValue();
            this.items.get(index).setSelected(false);
         }

         this.selectionMode = false;
         this.selectedIndexList.clear();
         this.notifyDataSetChanged();
         cleared = true;
      }

      return cleared;
   }

   public final void setOnSelectionCompleted(Function0 afterSelectionCompleted) {
      this.onSelectionCompleted = afterSelectionCompleted;
   }

   public final void setOnItemClickListener(Function1 onClick) {
      this.onItemClickListener = onClick;
   }

   public final void setLimit(int limit) {
      this.limit = limit;
      this.clearSelection();
      this.resetSelectedIndexList();
   }

   private final GalleryItem getItemAt(int position) {
      return this.items.get(position);
   }

   private final void resetSelectedIndexList() {
      this.selectedIndexList = new ArrayList<>(this.limit);
   }

   public final int getLimit() {
      return this.limit;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((GalleryViewHolder) holder, position);
   }
}
