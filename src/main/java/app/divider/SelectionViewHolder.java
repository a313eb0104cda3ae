/*
 * Shows one selectable item as a name and a check icon, and reports a tap on the row to an
 * OnItemClickListener.
 */
package app.divider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.LocationItemBinding;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.model.SelectionItem;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {
   private int unselectedColor;

   private int selectedColor;

   private OnItemClickListener listener;

   private final LocationItemBinding binding;

   /**
    * Used alone, this constructor leaves both colors 0 and the listener null, so rows are drawn
    * with color 0 and taps are dropped.
    */
   public SelectionViewHolder(LocationItemBinding binding) {
      super(binding.rootView);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   private static final void notifyItemClicked(SelectionViewHolder holder, SelectionItem location, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(location, "$location");
      OnItemClickListener listener = holder.listener;
      if (listener != null) {
         // getAdapterPosition is the row's place in the adapter's shown, possibly filtered, list.
         listener.onItemClick(holder.getAdapterPosition(), location);
      }

   }

   public final void bind(SelectionItem location) {
      Intrinsics.checkNotNullParameter(location, "location");
      int color;
      int visibility;
      // Selected rows use the accent color with the icon VISIBLE (0); other rows use the normal
      // color with the icon INVISIBLE (4), which hides it but keeps its space.
      if (location.getSelected()) {
         color = this.selectedColor;
         visibility = 0;
      } else {
         color = this.unselectedColor;
         visibility = 4;
      }

      LocationItemBinding binding = this.binding;
      binding.locationText.setText(location.getName());
      binding.locationText.setTextColor(color);
      binding.checkIcon.setVisibility(visibility);
      // A fresh listener on each bind ties the tap to the item bound now, because holders are
      // reused for other rows.
      this.binding.rootView.setOnClickListener(new DispatchClickListener(0, this, location));
   }

   public SelectionViewHolder(ViewGroup parent, int normalColor, int accentColor, OnItemClickListener listener) {
      this(LocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.unselectedColor = normalColor;
      this.selectedColor = accentColor;
      this.listener = listener;
   }

   public static void handleClick(SelectionViewHolder holder, SelectionItem item, View view) {
      notifyItemClicked(holder, item, view);
   }
}
