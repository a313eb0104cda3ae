/*
 * Builds the NavDirections object that the navigation component uses to move from the service list
 * to its detail. Because both constructors are private, actionServiceList2detail is the only way
 * to get one. NavController reads the action id and a fresh Bundle holding the service, so the
 * destination must declare a Parcelable argument named serviceData.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;

/**
 * Navigation actions that leave the service list: to the service detail, carrying the Service under
 * the argument key "serviceData".
 */
public final class ServiceListDirections {
    private ServiceListDirections() {
    }

    public static ActionServiceList2detail actionServiceList2detail(Service serviceData) {
        return new ActionServiceList2detail(serviceData);
    }

    public static final class ActionServiceList2detail implements NavDirections {
        private final Service serviceData;

        private ActionServiceList2detail(Service serviceData) {
            // A null service fails here, when the action is created, rather than later when the
            // bundle is built or read.
            if (serviceData == null) {
                throw new IllegalArgumentException("Argument \"serviceData\" is marked as non-null but was passed a null value.");
            }
            this.serviceData = serviceData;
        }

        @Override
        public int getActionId() {
            return R.id.action_serviceList2detail;
        }

        public Service getServiceData() {
            return serviceData;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle on every call, so a caller can change the returned one without touching
            // this action.
            Bundle bundle = new Bundle();
            bundle.putParcelable("serviceData", serviceData);
            return bundle;
        }
    }
}
