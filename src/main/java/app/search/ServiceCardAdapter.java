/*
 * Shows service cards. load replaces the list and redraws it. onCreateViewHolder inflates the
 * service layout and attaches a click listener holding this adapter and the new holder.
 * onBindViewHolder fills the card from the item at that position. dispatchItemClick turns a tapped
 * holder into an ItemClick.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import binding.ServiceItemBinding;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.ai.R;

/**
 * Strip of service cards in the search results, as HomeCareAdapter is for home care: a tap on a
 * card (IndexedClickListener kind 4) reports its type and position to the click listener.
 */
public final class ServiceCardAdapter extends RecyclerView.Adapter<ServiceCardViewHolder> {
   private final ArrayList<ServiceItem> items = new ArrayList<>();
   private Function1 clickListener;

   public final void load(List<ServiceItem> list) {
      this.items.clear();
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   public final void setClickListener(Function1 clickListener) {
      this.clickListener = clickListener;
   }

   public static void dispatchItemClick(ServiceCardAdapter adapter, ServiceCardViewHolder vh, View view) {
      // Without a listener the click is dropped.
      if (adapter.clickListener != null) {
         // The type is always Service, whatever the item. The position is read at tap time; a
         // holder no longer in the adapter gives RecyclerView.NO_POSITION (-1), which is passed on
         // as it is, so the listener must handle -1.
         adapter.clickListener.invoke(new ItemClick(ItemType.Service, vh.getAbsoluteAdapterPosition()));
      }
   }

   @Override
   public ServiceCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_search_service, parent, false);
      ServiceCardViewHolder vh = new ServiceCardViewHolder(new ServiceItemBinding((LinearLayout) view,
              (ShapeableImageView) view.findViewById(R.id.image), view.findViewById(R.id.tvName), view.findViewById(R.id.tvDesc)));
      view.setOnClickListener(new IndexedClickListener(4, this, vh));
      return vh;
   }

   @Override
   public void onBindViewHolder(ServiceCardViewHolder holder, int position) {
      holder.bind(this.items.get(position));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
