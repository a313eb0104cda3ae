/*
 * Shows a list of clinic addresses in a RecyclerView through a ListAdapter, with one
 * ClinicAddressViewHolder per row. Callers set the selection callback, then pass data to
 * submitItems. submitItems keeps its own copy in items and also hands a fresh list to the differ.
 * Binding reads each row from the differ but uses items to find the last row. The selection
 * callback must be set before any row is bound, because bindItem throws a NullPointerException
 * when it is null.
 */
package app.clinic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;

import binding.ItemAddressAtClinicBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.ItemAddressClinic;

public final class ClinicAddressAdapter extends ListAdapter {
   public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
   /**
    * Two rows count as the same item when their clinics share an id. An update with the same id
    * but changed fields therefore redraws that row in place rather than removing and inserting it.
    * Contents are compared with equals.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      public boolean areContentsSame(ItemAddressClinic oldItem, ItemAddressClinic newItem) {
         return Objects.equals(oldItem, newItem);
      }

      public boolean areItemsSame(ItemAddressClinic oldItem, ItemAddressClinic newItem) {
         return oldItem.getMkClinic().getMkClinicId() == newItem.getMkClinic().getMkClinicId();
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.areContentsSame((ItemAddressClinic) oldItem, (ItemAddressClinic) newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.areItemsSame((ItemAddressClinic) oldItem, (ItemAddressClinic) newItem);
      }
   };
   private Function2 onUserSelected;
   private final ArrayList<ItemAddressClinic> items = new ArrayList<>();

   public ClinicAddressAdapter() {
      super(DIFF_CALLBACK);
   }

   public void bindItem(ClinicAddressViewHolder holder, int position) {
      Function2 onUserSelected = this.onUserSelected;
      Objects.requireNonNull(onUserSelected);
      Object item = this.getItem(position);
      holder.bind(onUserSelected, (ItemAddressClinic) item);
      // Hides the separator under the last row only. With four items, position 3 hides it and
      // positions 0 to 2 show it. Both branches set visibility because recycled holders keep the
      // previous row's state.
      if (position == this.items.size() - 1) {
         holder.getBinding().lineSeparate.setVisibility(View.GONE);
      } else {
         holder.getBinding().lineSeparate.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public ClinicAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.item_address_at_clinic, parent, false);
      // missingId is advanced before each lookup, so the first absent child is the one named in
      // the exception. The order is icCheck, then lineSeparate, then tvNameAddress. If icCheck
      // exists but lineSeparate does not, the message names lineSeparate.
      int missingId = R.id.icCheck;
      AppCompatImageView icCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icCheck);
      if (icCheck != null) {
         missingId = R.id.lineSeparate;
         View lineSeparate = ViewBindings.findChildViewById(view, R.id.lineSeparate);
         if (lineSeparate != null) {
            RelativeLayout layout = (RelativeLayout) view;
            missingId = R.id.tvNameAddress;
            TextView tvNameAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameAddress);
            if (tvNameAddress != null) {
               // The root RelativeLayout is passed twice, as the binding's root view and as its
               // layout field, which the holder uses as the row's click target.
               ItemAddressAtClinicBinding binding = new ItemAddressAtClinicBinding(layout, icCheck, lineSeparate, layout, tvNameAddress);
               return new ClinicAddressViewHolder(binding);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setOnUserSelected(Function2 onUserSelected) {
      this.onUserSelected = onUserSelected;
   }

   public final void submitItems(List<ItemAddressClinic> data) {
      // Clearing first makes items match data exactly, so its size equals the size of the
      // submitted list that bindItem compares against.
      this.items.clear();
      this.items.addAll(data);
      // A new list instance is submitted so the differ sees every update.
      this.submitList(new ArrayList<>(this.items));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((ClinicAddressViewHolder) holder, position);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
