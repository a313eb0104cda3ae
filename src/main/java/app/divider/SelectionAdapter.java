/*
 * Backs a RecyclerView of selectable items that a keyword can narrow. The constructor keeps the
 * caller's list, copies it into the shown list and precomputes one normalized name per item.
 * filter rebuilds the shown list from those names. Counting and binding read only the shown list,
 * and new rows are SelectionViewHolder instances using the two colors resolved once.
 */
package app.divider;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.event.AppUtils;
import listener.OnItemClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class SelectionAdapter extends RecyclerView.Adapter {

   /**
    * Kept by reference, while searchNames is built from it only once; the index match holds only
    * while this list keeps the contents it had at construction.
    */
   private final List<SelectionItem> items;

   private final OnItemClickListener listener;

   private final int normalColor;

   private final int accentColor;

   // Items currently shown after filtering by keyword.
   private final ArrayList<SelectionItem> filteredItems;

   // Normalized item names, index-aligned with items, used for matching.
   private final ArrayList<String> searchNames;


   public SelectionAdapter(Context context, List<SelectionItem> data, OnItemClickListener
       listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(data, "data");
      this.items = data;
      this.listener = listener;
      this.normalColor = ContextCompat.getColor(context, R.color.text_normal);
      this.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
      this.filteredItems = new ArrayList<>();
      this.searchNames = new ArrayList<>();
      this.filteredItems.addAll(data);
      Iterator<SelectionItem> iterator = data.iterator();

      while(iterator.hasNext()) {
         SelectionItem it = iterator.next();
         ArrayList<String> names = this.searchNames;
         String name = it.getName();
         String normalizedName = AppUtils.removeDiacritics(name);
         names.add(normalizedName);
      }

   }

   /**
    * Each normalized name is tested case-insensitively for the normalized keyword, and a match
    * adds the item at the same index. Example: if names 1 and 3 match, the shown list becomes
    * items 1 and 3 in that order. An empty keyword is contained in every name, so all items come
    * back.
    */
   public final void filter(String keyword) {
      Intrinsics.checkNotNullParameter(keyword, "keyword");
      this.filteredItems.clear();
      String normalizedKeyword = AppUtils.removeDiacritics(keyword);
      Iterator<String> iterator = this.searchNames.iterator();

      for(int index = 0; iterator.hasNext(); ++index) {
         String it = iterator.next();
         if (StringsKt.contains(it, normalizedKeyword, true)) {
            SelectionItem item = this.items.get(index);
            this.filteredItems.add(item);
         }
      }

      // The whole list is redrawn because any subset of rows may have changed.
      this.notifyDataSetChanged();
   }

   public int getItemCount() {
      return this.filteredItems.size();
   }

   /**
    * position indexes the filtered list, not the original data.
    */
   public void bindHolder(SelectionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      SelectionItem location = (SelectionItem)this.filteredItems.get(position);
      Intrinsics.checkNotNullExpressionValue(location, "filter[position]");
      holder.bind(location);
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((SelectionViewHolder)holder, position);
   }

   public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new SelectionViewHolder(parent, this.normalColor, this.accentColor, this.listener);
   }
}
