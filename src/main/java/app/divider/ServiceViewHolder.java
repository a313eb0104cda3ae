/*
 * Renders one service as a card with a banner image, audience, summary and price, and reports taps
 * on the card and on its booking button to a ServiceActionListener. The (parent, listener)
 * constructor inflates and validates the layout through inflateBinding, hands the binding to the
 * binding constructor, then sets the listener. bind runs for each row, fills the views and
 * attaches fresh click listeners carrying that service. A card tap travels through
 * DispatchClickListener type 2 to onCardClick and then notifyServiceClicked.
 */
package app.divider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.adapter2.ClickHandler;
import app.adapter2.Helpers;

import binding.ServiceItemBinding2;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
   private final ServiceItemBinding2 binding;

   /**
    * Null when the holder comes from the binding-only constructor, in which case taps reach no
    * callback.
    */
   private ServiceActionListener listener;

   public ServiceViewHolder(ViewGroup parent, ServiceActionListener listener) {
      this(inflateBinding(parent));
      this.listener = listener;
   }

   // Inflates the item layout; fails naming the first required view that is missing.
   private static ServiceItemBinding2 inflateBinding(ViewGroup parent) {
      View view = Helpers.inflate(parent, "parent", R.layout.item_healthcare_service, parent, false);
      // id always names the view being looked up, so a failed lookup reports that view; example:
      // if tvDesc is absent, the chain stops there and the message ends with tvDesc's resource
      // name.
      int id = R.id.btnBooking;
      MaterialButton btnBooking = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnBooking);
      if (btnBooking != null) {
         id = R.id.imgBanner;
         ImageView imgBanner = (ImageView)ViewBindings.findChildViewById(view, R.id.imgBanner);
         if (imgBanner != null) {
            id = R.id.textView11;
            TextView textView11 = (TextView)ViewBindings.findChildViewById(view, R.id.textView11);
            if (textView11 != null) {
               id = R.id.tvDesc;
               TextView tvDesc = (TextView)ViewBindings.findChildViewById(view, R.id.tvDesc);
               if (tvDesc != null) {
                  id = R.id.tvPrice;
                  TextView tvPrice = (TextView)ViewBindings.findChildViewById(view, R.id.tvPrice);
                  if (tvPrice != null) {
                     id = R.id.tvTarget;
                     TextView tvTarget = (TextView)ViewBindings.findChildViewById(view, R.id.tvTarget);
                     if (tvTarget != null) {
                        // textView11 and the view with id view must exist, but neither is passed
                        // to the binding.
                        id = R.id.view;
                        View divider = ViewBindings.findChildViewById(view, R.id.view);
                        if (divider != null) {
                           return new ServiceItemBinding2((ConstraintLayout) view, btnBooking, imgBanner, tvDesc, tvPrice, tvTarget);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   private static final void notifyServiceClicked(ServiceViewHolder holder, Service service, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(service, "$service");
      ServiceActionListener listener = holder.listener;
      // With no listener the tap is ignored.
      if (listener != null) {
         listener.onServiceClick(service);
      }
   }

   private static final void notifyBookClicked(ServiceItemBinding2 $this$with, ServiceViewHolder holder, Service
      service, View view) {
      Intrinsics.checkNotNullParameter($this$with, "$this_with");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(service, "$service");
      // The button goes through ViewHelpers.disableBriefly before the listener runs.
      MaterialButton btnBooking = $this$with.btnBooking;
      Intrinsics.checkNotNullExpressionValue(btnBooking, "btnBooking");
      ViewHelpers.disableBriefly(btnBooking);
      ServiceActionListener listener = holder.listener;
      if (listener != null) {
         listener.onBookClick(service);
      }

   }

   public final void bind(Service service) {
      Intrinsics.checkNotNullParameter(service, "service");
      ServiceItemBinding2 binding = this.binding;
      // Listeners are replaced on every bind because holders are recycled; each one captures the
      // service bound now.
      binding.root.setOnClickListener(new DispatchClickListener(2, this, service));
      // ClickHandler receives the binding, this holder and the service; onBookingClick below takes
      // the same three plus the view and forwards them to notifyBookClicked.
      ClickHandler bookingHandler = new ClickHandler(binding, this, service, 4);
      binding.btnBooking.setOnClickListener(bookingHandler);
      ImageView imgBanner = binding.imgBanner;
      Intrinsics.checkNotNullExpressionValue(imgBanner, "imgBanner");
      ViewHelpers.loadImage(imgBanner, service.getNormalBannerUrl(), R.drawable.ic_placeholder);
      binding.tvTarget.setText((CharSequence)service.getTargetTypeDisplay());
      binding.tvDesc.setText((CharSequence)service.getShortSummary());
      binding.tvPrice.setText((CharSequence)service.getPriceDisplay());
   }


   /**
    * Leaves the listener null; the parent-based constructor sets it after delegating here.
    */
   public ServiceViewHolder(ServiceItemBinding2 binding) {
      super(binding.root);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public static void onCardClick(ServiceViewHolder holder, Service service, View view) {
      notifyServiceClicked(holder, service, view);
   }

   public static void onBookingClick(ServiceItemBinding2 binding, ServiceViewHolder holder, Service service, View view) {
      notifyBookClicked(binding, holder, service, view);

   }
}
