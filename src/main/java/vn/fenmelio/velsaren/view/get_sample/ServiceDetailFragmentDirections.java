/*
 * Holds a single navigation action: the factory builds an ActionServiceDetail2booking, which names
 * the destination by its action id and packs the Service into a new Bundle on each getArguments
 * call. The private constructor keeps the holder itself from being created.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;

/**
 * Navigation actions that leave the service detail screen: to booking, carrying the Service under
 * the argument key "serviceData".
 */
public final class ServiceDetailFragmentDirections {
    private ServiceDetailFragmentDirections() {
    }

    public static ActionServiceDetail2booking actionServiceDetail2booking(Service serviceData) {
        return new ActionServiceDetail2booking(serviceData);
    }

    public static final class ActionServiceDetail2booking implements NavDirections {
        private final Service serviceData;

        private ActionServiceDetail2booking(Service serviceData) {
            // A null Service fails at once when the action is built, not later at navigation.
            if (serviceData == null) {
                throw new IllegalArgumentException("Argument \"serviceData\" is marked as non-null but was passed a null value.");
            }
            this.serviceData = serviceData;
        }

        @Override
        public int getActionId() {
            return R.id.action_serviceDetail2booking;
        }

        public Service getServiceData() {
            return serviceData;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // putParcelable needs Service to be Parcelable.
            bundle.putParcelable("serviceData", serviceData);
            return bundle;
        }
    }
}
