/*
 * Lists services in a RecyclerView, optionally narrowed to popular ones. setServices stores the
 * full list and reapplies the current filter. filterPopular rebuilds the shown list. Counting and
 * binding read only the shown list.
 */
package app.divider;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vn.fenmelio.velsaren.model.Service;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAdapter extends RecyclerView.Adapter {
   private final ServiceActionListener listener;

   private final ArrayList<Service> allServices;

   private final ArrayList<Service> filteredServices;

   /**
    * Remembers the last filter applied, so setServices can reapply it and filterPopular can skip
    * repeats.
    */
   private boolean popularOnly;

   public ServiceAdapter(ServiceActionListener listener) {
      this.listener = listener;
      this.allServices = new ArrayList<>();
      this.filteredServices = new ArrayList<>();
   }

   public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new ServiceViewHolder(parent, this.listener);
   }

   public int getItemCount() {
      return this.filteredServices.size();
   }

   public final void setServices(List<Service> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.allServices.clear();
      this.allServices.addAll(data);
      // force is true because the flag is unchanged but the data is new.
      this.filterPopular(this.popularOnly, true);
   }

   public final void filterPopular(boolean popularOnly, boolean force) {
      // Example: with popularOnly false and 5 services of which 2 are popular, filterPopular(true,
      // false) shows those 2; calling it again with the same arguments returns without rebuilding
      // or redrawing.
      if (force || this.popularOnly != popularOnly) {
         this.popularOnly = popularOnly;
         Collection<Service> services;
         if (popularOnly) {
            ArrayList<Service> popular = new ArrayList<>();
            for (Service service : this.allServices) {
               if (service.isPopular()) {
                  popular.add(service);
               }
            }
            services = popular;
         } else {
            services = this.allServices;
         }
         this.filteredServices.clear();
         this.filteredServices.addAll(services);
         this.notifyDataSetChanged();
      }
   }

   // Bit 2 of mask marks force as not given; it then defaults to false.
   public static void filterPopularDefault(ServiceAdapter adapter, boolean popularOnly, boolean force, int mask, Object unused) {
      // Example: mask 2 gives false whatever force says; mask 0 passes force through.
      adapter.filterPopular(popularOnly, (mask & 2) != 0 ? false : force);
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      this.bindHolder((ServiceViewHolder)holder, position);
   }

   public void bindHolder(ServiceViewHolder holder, int position) {

      Intrinsics.checkNotNullParameter(holder, "holder");
      // position indexes the filtered list.
      Service service = (Service)this.filteredServices.get(position);
      Intrinsics.checkNotNullExpressionValue(service, "filterList[position]");
      holder.bind(service);
   }
}
