/*
 * Shows vaccination service cards, each with a banner image and a price. Each card is inflated at
 * 70% of the list's width. Clicks look up the card's adapter position at click time, so the
 * listener gets the item now at that position rather than the one present at bind.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import util.ViewExtensions;
import listener.OnItemClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.ServiceVaccination;

public final class ServiceVaccinationAdapter extends RecyclerView.Adapter {
   private final List<ServiceVaccination> services;
   private final Context context;
   private final OnItemClickListener listener;

   public ServiceVaccinationAdapter(List<ServiceVaccination> data, Context context, OnItemClickListener listener) {
      this.services = data;
      this.context = context;
      this.listener = listener;
   }

   public void onBindViewHolder(ServiceViewHolder holder, int position) {
      ServiceVaccination item = this.services.get(position);
      ImageView bannerView = holder.getBannerView();
      ViewExtensions.loadImage(bannerView, item.getUrlImage(), R.drawable.ic_placeholder);
      holder.getPriceView().setText(item.getPriceDisplay());
      holder.itemView.setOnClickListener(view -> {
         int current = holder.getBindingAdapterPosition();
         // NO_POSITION occurs while the holder is detached from the adapter or its position awaits
         // a pending update. Such clicks are dropped, as are all clicks while the listener is
         // null.
         if (this.listener != null && current != RecyclerView.NO_POSITION) {
            this.listener.onItemClick(current, this.services.get(current));
         }
      });
   }

   @Override
   public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_service_vaccination, parent, false);
      // The width is set after inflating against the parent so that layout params exist; a 1080 px
      // wide parent gives 756 px cards. A parent not yet measured reports width 0, and the card
      // width is then 0 too.
      view.getLayoutParams().width = (int)((double)parent.getWidth() * 0.7);
      return new ServiceViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.services.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((ServiceViewHolder) holder, position);
   }

   public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
      private final ImageView bannerView;
      private final TextView priceView;

      public ServiceViewHolder(View itemView) {
         super(itemView);
         this.bannerView = (ImageView)itemView.findViewById(R.id.imvBanner);
         this.priceView = (TextView)itemView.findViewById(R.id.tvPrice);
      }

      public final ImageView getBannerView() {
         return this.bannerView;
      }

      public final TextView getPriceView() {
         return this.priceView;
      }
   }
}
