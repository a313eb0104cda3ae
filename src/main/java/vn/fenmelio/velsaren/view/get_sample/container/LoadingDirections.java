/*
 * Navigation directions out of the loading destination. Two factory methods build actions to the
 * booking and detail destinations, each carrying one required service under the key serviceData.
 * Each action keeps the argument in a map and converts it to a Bundle when asked for arguments.
 * Equality, hash and text are built from the action id and the service. The two nested classes
 * differ only in their action id and toString label.
 */
package vn.fenmelio.velsaren.view.get_sample.container;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;

public abstract class LoadingDirections {
   /**
    * A null service makes the constructor throw IllegalArgumentException; the detail factory
    * behaves the same way.
    */
   public static LoadingDirections.ActionLoadingToBooking toBookingDirections(Service service) {
      return new LoadingDirections.ActionLoadingToBooking(service);
   }

   public static LoadingDirections.ActionLoadingToDetail toDetailDirections(Service service) {
      return new LoadingDirections.ActionLoadingToDetail(service);
   }

   public static class ActionLoadingToBooking implements NavDirections {
      /**
       * Keyed by argument name. After construction it holds exactly one serviceData entry, since
       * the constructor rejects null and nothing else writes to the map.
       */
      private final HashMap arguments;

      private ActionLoadingToBooking(Service service) {
         this.arguments = new HashMap();
         if (service != null) {
            this.arguments.put("serviceData", service);
         } else {
            throw new IllegalArgumentException("Argument \"serviceData\" is marked as non-null but was passed a null value.");
         }
      }

      @Override
      public int getActionId() {
         return R.id.action_loading_to_booking;
      }

      public Service getServiceData() {
         return (Service)this.arguments.get("serviceData");
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // Always true here, because the constructor always stores the key.
         if (this.arguments.containsKey("serviceData")) {
            Service service = (Service)this.arguments.get("serviceData");
            // The type test chooses the Bundle format. It uses Parcelable if Service implements
            // it, else Serializable, else throws UnsupportedOperationException naming the class. A
            // null value would take the Parcelable branch, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(Service.class) || service == null) {
               bundle.putParcelable("serviceData", Parcelable.class.cast(service));
            } else if (Serializable.class.isAssignableFrom(Service.class)) {
               bundle.putSerializable("serviceData", Serializable.class.cast(service));
            } else {
               StringBuilder message = new StringBuilder();
               message.append(Service.class.getName());
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }
         }

         return bundle;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            // Reaching here requires the exact same class, so a booking action never equals a
            // detail action even when both carry the same service.
            LoadingDirections.ActionLoadingToBooking that = (LoadingDirections.ActionLoadingToBooking)other;
            if (this.arguments.containsKey("serviceData") != that.arguments.containsKey("serviceData")) {
               return false;
            } else {
               // Null-safe comparison: two null services count as equal, but a null against a
               // non-null does not.
               if (this.getServiceData() != null) {
                  if (!this.getServiceData().equals(that.getServiceData())) {
                     return false;
                  }
               } else if (that.getServiceData() != null) {
                  return false;
               }

               // Both objects share one class and thus one constant id, so this comparison always
               // holds once reached.
               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int actionId = this.getActionId();
         Service service = this.getServiceData();
         int serviceHash;
         if (service != null) {
            serviceHash = this.getServiceData().hashCode();
         } else {
            serviceHash = 0;
         }

         // Computes actionId + 31 * (serviceHash + 31). For example, actionId 10 and service hash
         // 5 give 10 + 36 * 31 = 1126. A null service uses 0, giving actionId + 961. Int overflow
         // wraps around.
         return actionId + (serviceHash + 31) * 31;
      }

      @Override
      public String toString() {
         // Produces text such as ActionLoadingToBooking(actionId=<id>){serviceData=<service
         // text>}, using the service's own toString.
         StringBuilder text = new StringBuilder();
         text.append("ActionLoadingToBooking(actionId=");
         text.append(this.getActionId());
         text.append("){serviceData=");
         text.append(this.getServiceData());
         text.append("}");
         return text.toString();
      }
   }

   /**
    * Same structure and rules as the booking action. Only the action id and the toString label
    * differ.
    */
   public static class ActionLoadingToDetail implements NavDirections {
      private final HashMap arguments;

      private ActionLoadingToDetail(Service service) {
         this.arguments = new HashMap();
         if (service != null) {
            this.arguments.put("serviceData", service);
         } else {
            throw new IllegalArgumentException("Argument \"serviceData\" is marked as non-null but was passed a null value.");
         }
      }

      @Override
      public int getActionId() {
         // This id differs from the booking action's, but equals already separates the two classes
         // before comparing ids.
         return R.id.action_loading_to_detail;
      }

      public Service getServiceData() {
         return (Service)this.arguments.get("serviceData");
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if (this.arguments.containsKey("serviceData")) {
            Service service = (Service)this.arguments.get("serviceData");
            // Same format choice as the booking action: Parcelable first, then Serializable,
            // otherwise an UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Service.class) || service == null) {
               bundle.putParcelable("serviceData", Parcelable.class.cast(service));
            } else if (Serializable.class.isAssignableFrom(Service.class)) {
               bundle.putSerializable("serviceData", Serializable.class.cast(service));
            } else {
               StringBuilder message = new StringBuilder();
               message.append(Service.class.getName());
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }
         }

         return bundle;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            LoadingDirections.ActionLoadingToDetail that = (LoadingDirections.ActionLoadingToDetail)other;
            if (this.arguments.containsKey("serviceData") != that.arguments.containsKey("serviceData")) {
               return false;
            } else {
               if (this.getServiceData() != null) {
                  if (!this.getServiceData().equals(that.getServiceData())) {
                     return false;
                  }
               } else if (that.getServiceData() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int actionId = this.getActionId();
         Service service = this.getServiceData();
         int serviceHash;
         if (service != null) {
            serviceHash = this.getServiceData().hashCode();
         } else {
            serviceHash = 0;
         }

         // Same formula as the booking action, so a null service would contribute 961 plus this
         // action's id.
         return actionId + (serviceHash + 31) * 31;
      }

      @Override
      public String toString() {
         StringBuilder text = new StringBuilder();
         text.append("ActionLoadingToDetail(actionId=");
         text.append(this.getActionId());
         text.append("){serviceData=");
         text.append(this.getServiceData());
         text.append("}");
         return text.toString();
      }
   }
}
