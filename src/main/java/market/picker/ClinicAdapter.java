/*
 * Shows a list of ClinicViewItem rows in a RecyclerView, where the items' own selected flags
 * decide which row is marked. load replaces the whole list and redraws it. onCreateViewHolder
 * inflates each row, builds its binding and attaches a tap handler that reports the row's current
 * position to the listener from setSelectListener. A tap only reports the position: the selected
 * flag moves only when selectItem is called, which clears the old mark, sets the new one and
 * refreshes both rows. onBindViewHolder hands each item to ClinicViewHolder.bind.
 */
package market.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import binding.ItemListClinicBinding;

import app.adapter2.Helpers;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;

public final class ClinicAdapter extends RecyclerView.Adapter {
   /**
    * Optional callback that receives the tapped row's position as an Integer; while it is null,
    * taps are ignored.
    */
   private Function1 selectListener;
   private final ArrayList<ClinicViewItem> items = new ArrayList<>();

   public void onBindViewModel(ClinicViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ClinicViewItem item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "list[position]");
      holder.bind(item);
   }

   @Override
   public ClinicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.item_list_clinic, parent, false);
      // missingId always names the view looked up last, so when a lookup fails the exception below
      // reports which ID the layout lacks.
      int missingId = R.id.icCheck;
      View check = ViewBindings.findChildViewById(view, R.id.icCheck);
      if (check != null) {
         missingId = R.id.tvClinicAddress;
         TextView clinicAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvClinicAddress);
         if (clinicAddress != null) {
            missingId = R.id.tvClinicName;
            TextView clinicName = (TextView) ViewBindings.findChildViewById(view, R.id.tvClinicName);
            if (clinicName != null) {
               ItemListClinicBinding itemBinding = new ItemListClinicBinding((ConstraintLayout) view, check, clinicAddress, clinicName);
               final ClinicViewHolder holder = new ClinicViewHolder(itemBinding);
               view.setOnClickListener(v -> {
                  // The position is read at tap time rather than captured at creation, because
                  // holders are recycled and rows can shift. NO_POSITION means the row is being
                  // removed or is not yet laid out.
                  int pos = holder.getAdapterPosition();
                  if (this.selectListener != null && pos != RecyclerView.NO_POSITION) {
                     this.selectListener.invoke(pos);
                  }
               });
               return holder;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final ClinicViewItem selectItem(int position) {
      int size = this.items.size();
      // Index of the currently selected item, or 0 when none is selected
      int selected = 0;
      // Scans for the first item flagged selected and stops there; if none is flagged, selected
      // stays 0. Example: flags [false, true, false] give 1.
      while (true) {
         if (selected >= size) {
            selected = 0;
            break;
         }
         if (this.items.get(selected).getSelected()) {
            break;
         }
         selected++;
      }

      // Flags change only when the target differs from the found index. Example: with item 1
      // selected, selectItem(2) clears 1, sets 2 and redraws rows 1 and 2, while selectItem(1)
      // changes nothing. position must be in 0..size-1, otherwise get throws.
      if (selected != position) {
         this.items.get(selected).setSelected(false);
         this.items.get(position).setSelected(true);
         this.notifyItemChanged(selected);
         this.notifyItemChanged(position);
      }

      ClinicViewItem item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "list[position]");
      return item;
   }

   public final void setSelectListener(Function1 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.selectListener = listener;
   }

   public final void load(List<ClinicViewItem> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.items.clear();
      this.items.addAll(data);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewModel((ClinicViewHolder) holder, position);
   }
}
