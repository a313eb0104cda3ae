/*
 * Shows a list of appointments in a RecyclerView, one card per appointment, and passes row taps
 * and rating taps to a single listener. onCreateViewHolder inflates the card, checks that every
 * required child view exists, and hands those views to the holder. bindItem then fills them from
 * the appointment at that position: the title, customer, date slot, status icon, rating area and
 * avatar. Click handlers read the listener and the holder's current position only when a tap
 * happens, so setListener works whether it is called before or after binding.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Objects;

import binding.AppointmentHistoryItemBinding;

import androidx.viewbinding.ViewBindings;
import util.ViewExtensions;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AppCustomer;
import vn.fenmelio.velsaren.model.Appointment;

public final class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.AppointmentViewHolder> {
   /**
    * Stored by reference from the constructor and read directly by getItemCount and bindItem, so a
    * caller that changes this list must also call the adapter's notify methods.
    */
   private final ArrayList<Appointment> appointments;
   /**
    * Null until setListener is called; while it is null, both click handlers do nothing.
    */
   private AppointmentHistoryAdapter.OnAppointmentActionListener listener;

   public AppointmentHistoryAdapter(ArrayList<Appointment> data) {
      this.appointments = data;
   }

   /**
    * Fills one recycled holder. Every visible part is set on each call, because the holder may
    * still show an earlier appointment.
    */
   public void bindItem(AppointmentHistoryAdapter.AppointmentViewHolder holder, int position) {
      // Only a service type equal to "Appointment" shows the clinic display text as the title; any
      // other type, null included, shows the service name, since Objects.equals is null-safe.
      if (Objects.equals(this.appointments.get(position).getServiceType(), "Appointment")) {
         holder.getNameText().setText(this.appointments.get(position).getClinicDisplay());
      } else {
         holder.getNameText().setText(this.appointments.get(position).getServiceName());
      }

      TextView customerText = holder.getCustomerText();
      AppCustomer customer = this.appointments.get(position).getAppCustomer();
      // When there is no customer, the text is set to null, so a previous row's name does not
      // stay.
      customerText.setText(customer != null ? customer.getName() : null);
      holder.getDateText().setText(this.appointments.get(position).getDayTime_TimeSlotDisplay());
      // Both rating areas are hidden and the rating tap is cleared before the status check, so
      // only the Finished branch can show them. Without this, a reused holder would keep the
      // prompt and listener of the item it showed before.
      holder.getNotRatedLayout().setVisibility(View.GONE);
      holder.getRatingLayout().setVisibility(View.GONE);
      holder.getRatingContent().setOnClickListener(null);
      Appointment appointment = this.appointments.get(position);
      // Status codes are compared exactly and null-safely, and each of the five codes picks its
      // own icon. A code that matches none of them leaves the status image as it was.
      if (Objects.equals(appointment.getStatusCode(), "New")) {
         holder.getStatusImage().setImageResource(R.drawable.ic_status_pending);
      } else if (Objects.equals(appointment.getStatusCode(), "Checkin")) {
         holder.getStatusImage().setImageResource(R.drawable.ic_status_checkin);
      } else if (Objects.equals(appointment.getStatusCode(), "Approved")) {
         holder.getStatusImage().setImageResource(R.drawable.ic_finished);
      } else if (Objects.equals(appointment.getStatusCode(), "Canceled")) {
         holder.getStatusImage().setImageResource(R.drawable.ic_status_canceled);
      } else if (Objects.equals(appointment.getStatusCode(), "Finished")) {
         holder.getStatusImage().setImageResource(R.drawable.ic_status_finish);
         // A Finished appointment shows its rating value if it has been rated, a tappable prompt
         // if it has not been rated and rating has not expired, and neither area once rating has
         // expired.
         if (appointment.isRated()) {
            holder.getRatingLayout().setVisibility(View.VISIBLE);
            holder.getNotRatedLayout().setVisibility(View.GONE);
            holder.getRatingCountText().setText(String.valueOf(appointment.getRatingValue()));
            holder.getRatingContent().setOnClickListener(null);
         } else if (!appointment.getRatingExpired()) {
            holder.getNotRatedLayout().setVisibility(View.VISIBLE);
            holder.getRatingLayout().setVisibility(View.GONE);
            // The lambda captures this holder, so the position is read when the tap happens, not
            // when the row is bound.
            holder.getRatingContent().setOnClickListener(view -> onRatingClick(holder, this, view));
         } else {
            holder.getNotRatedLayout().setVisibility(View.GONE);
            holder.getRatingLayout().setVisibility(View.GONE);
         }
      }

      RoundedImageView avatarView = holder.getAvatar();
      AppCustomer appointmentCustomer = appointment.getAppCustomer();
      // When the appointment has no customer, null is passed as the avatar, with ic_user_info
      // given as the placeholder.
      ViewExtensions.loadImageWithPlaceholder(avatarView, appointmentCustomer != null ? appointmentCustomer.getAvatar() : null, R.drawable.ic_user_info);
      // Set on every bind, replacing the listener left from the holder's previous item.
      holder.itemView.setOnClickListener(view -> onItemViewClick(holder, this, view));
   }

   /**
    * Reads adapter.listener at tap time and reports getAdapterPosition. That position reflects
    * moves since binding and can be RecyclerView.NO_POSITION (-1) while an update is pending.
    */
   public static void onItemViewClick(AppointmentHistoryAdapter.AppointmentViewHolder holder, AppointmentHistoryAdapter adapter, View view) {
      View itemView = holder.itemView;
      ViewExtensions.handleClick(itemView);
      AppointmentHistoryAdapter.OnAppointmentActionListener actionListener = adapter.listener;
      if (actionListener != null) {
         actionListener.onItemClick(holder.getAdapterPosition());
      }
   }

   /**
    * Works like onItemViewClick but for the rating prompt. It is only attached while an unrated
    * Finished row whose rating has not expired is shown.
    */
   public static void onRatingClick(AppointmentHistoryAdapter.AppointmentViewHolder holder, AppointmentHistoryAdapter adapter, View view) {
      AppointmentHistoryAdapter.OnAppointmentActionListener actionListener = adapter.listener;
      if (actionListener != null) {
         actionListener.onRatingClick(holder.getAdapterPosition());
      }
   }

   /**
    * May be replaced or set to null at any time, because both handlers read the field only when
    * tapped.
    */
   public final void setListener(AppointmentHistoryAdapter.OnAppointmentActionListener listener) {
      this.listener = listener;
   }

   @Override
   public AppointmentHistoryAdapter.AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.appointment_history_item, parent, false);
      // Each lookup records its id first, so a missing view is reported by name
      int missingId = R.id.imgAvatar;
      RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imgAvatar);
      if (imgAvatar != null) {
         missingId = R.id.imgBookingStatus;
         ImageView imgBookingStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBookingStatus);
         if (imgBookingStatus != null) {
            missingId = R.id.ll1;
            // ll1 must exist in the layout, but it is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll1) != null) {
               missingId = R.id.llNotRatingYet;
               LinearLayout llNotRatingYet = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNotRatingYet);
               if (llNotRatingYet != null) {
                  missingId = R.id.llShowStartRating;
                  LinearLayout llShowStartRating = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llShowStartRating);
                  if (llShowStartRating != null) {
                     missingId = R.id.rlContentRating;
                     RelativeLayout rlContentRating = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContentRating);
                     if (rlContentRating != null) {
                        missingId = R.id.tvCountRating;
                        TextView tvCountRating = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountRating);
                        if (tvCountRating != null) {
                           missingId = R.id.txtCustomer;
                           TextView txtCustomer = (TextView) ViewBindings.findChildViewById(view, R.id.txtCustomer);
                           if (txtCustomer != null) {
                              missingId = R.id.txtDate;
                              TextView txtDate = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
                              if (txtDate != null) {
                                 missingId = R.id.txtName;
                                 TextView txtName = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
                                 if (txtName != null) {
                                    // The inflated root must be a MaterialCardView, otherwise this
                                    // cast throws ClassCastException.
                                    AppointmentHistoryItemBinding binding = new AppointmentHistoryItemBinding((MaterialCardView) view, imgAvatar, imgBookingStatus, llNotRatingYet,
                                            llShowStartRating, rlContentRating, tvCountRating, txtCustomer, txtDate, txtName);
                                    return new AppointmentViewHolder(binding);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. missingId then holds that view's id; for
      // example, a layout without txtDate reports the resource name of R.id.txtDate.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int getItemCount() {
      return this.appointments.size();
   }

   @Override
   public void onBindViewHolder(AppointmentHistoryAdapter.AppointmentViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   /**
    * Both methods receive the adapter position at tap time, which indexes into the list given to
    * the constructor.
    */
   public interface OnAppointmentActionListener {
      void onItemClick(int position);

      void onRatingClick(int position);
   }

   /**
    * Keeps direct references to the card's child views, taken once from the binding, so bindItem
    * needs no view lookups.
    */
   public static final class AppointmentViewHolder extends RecyclerView.ViewHolder {
      private final TextView nameText;
      private final TextView customerText;
      private final TextView dateText;
      private final RoundedImageView avatarView;
      private final ImageView statusImage;
      private final LinearLayout notRatedLayout;
      private final LinearLayout ratingLayout;
      /**
       * Tap target of the not-rated prompt; its click listener is set or cleared on every bind.
       */
      private final RelativeLayout ratingContent;
      private final TextView ratingCountText;

      public AppointmentViewHolder(AppointmentHistoryItemBinding itemView) {
         super(itemView.rootView);
         this.nameText = itemView.txtName;
         this.customerText = itemView.txtCustomer;
         this.dateText = itemView.txtDate;
         this.avatarView = itemView.imgAvatar;
         this.statusImage = itemView.imgBookingStatus;
         this.ratingContent = itemView.rlContentRating;
         this.notRatedLayout = itemView.llNotRatingYet;
         this.ratingLayout = itemView.llShowStartRating;
         this.ratingCountText = itemView.tvCountRating;
      }

      public final TextView getNameText() {
         return this.nameText;
      }

      public final TextView getCustomerText() {
         return this.customerText;
      }

      public final TextView getDateText() {
         return this.dateText;
      }

      public final RoundedImageView getAvatar() {
         return this.avatarView;
      }

      public final ImageView getStatusImage() {
         return this.statusImage;
      }

      public final LinearLayout getNotRatedLayout() {
         return this.notRatedLayout;
      }

      public final LinearLayout getRatingLayout() {
         return this.ratingLayout;
      }

      public final RelativeLayout getRatingContent() {
         return this.ratingContent;
      }

      public final TextView getRatingCountText() {
         return this.ratingCountText;
      }
   }
}
