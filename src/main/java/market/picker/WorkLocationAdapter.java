/*
 * Lists work locations, with cities and districts sharing one RecyclerView under two row layouts.
 * getItemViewType derives a type code from each item's isCity. onCreateViewHolder turns that code
 * into a frame-rooted city row or a linear-rooted district row with its binding, and
 * onBindViewHolder passes the item to the holder's bind. load replaces all items and redraws, and
 * this adapter sets no tap handling.
 */
package market.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import binding.FrameTextBinding;
import binding.LinearTextBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

public final class WorkLocationAdapter extends RecyclerView.Adapter {
   private final ArrayList<MkWorkLocationViewItem> items = new ArrayList<>();

   public void onBindViewModel(WorkLocationViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      MkWorkLocationViewItem item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "list[position]");
      holder.bind(item);
   }

   @Override
   public WorkLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      WorkLocationViewHolder holder;
      // Only code 0 gets the city layout; every other code, not just 1, falls to the district
      // layout.
      if (viewType == 0) {
         View view = inflater.inflate(R.layout.item_textview, parent, false);
         TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
         // A layout without tvName fails at creation, with the resource name in the message,
         // rather than later during bind.
         if (name == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvName);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         // The cast requires item_textview to have a FrameLayout root; any other root type throws
         // ClassCastException.
         FrameTextBinding cityBinding = new FrameTextBinding((FrameLayout) view, name);
         holder = new CityFrameViewHolder(cityBinding);
      } else {
         View view = inflater.inflate(R.layout.item_district, parent, false);
         TextView district = (TextView) ViewBindings.findChildViewById(view, R.id.tvDistrict);
         if (district == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvDistrict);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         // In the same way, item_district must have a LinearLayout root.
         LinearTextBinding districtBinding = new LinearTextBinding((LinearLayout) view, district);
         holder = new CityLinearViewHolder(districtBinding);
      }

      return holder;
   }

   /**
    * Copies the given list into the adapter's own list, so later additions or removals in data are
    * not seen until load runs again.
    */
   public final void load(List<MkWorkLocationViewItem> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.items.clear();
      this.items.addAll(data);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   // Cities use view type 0, districts view type 1.
   @Override
   public int getItemViewType(int position) {
      return !this.items.get(position).isCity() ? 1 : 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewModel((WorkLocationViewHolder) holder, position);
   }
}
