/*
 * Reads the single navigation argument serviceData from a Bundle into a holder, rejecting a
 * missing or null value. The holder gives that argument value-based equality, hashing and a text
 * form.
 */
package app.divider;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import vn.fenmelio.velsaren.model.Service;
import androidx.navigation.NavArgs;

public class ServiceDetailArgs implements NavArgs {
    /**
     * Holds at most the one key serviceData, and only fromBundle fills it, because the constructor
     * is private.
     */
    private final HashMap values = new HashMap();

    private ServiceDetailArgs() {
    }

    public static ServiceDetailArgs fromBundle(Bundle bundle) {
        ServiceDetailArgs serviceDetailFragmentArgs = new ServiceDetailArgs();
        // The class loader is set so that the stored Service can be rebuilt when it is read from
        // the bundle.
        bundle.setClassLoader(ServiceDetailArgs.class.getClassLoader());
        if (bundle.containsKey("serviceData")) {
            // Checks the Service class, not the value: the class must be Parcelable or
            // Serializable to be stored in a bundle.
            if (Parcelable.class.isAssignableFrom(Service.class) || Serializable.class.isAssignableFrom(Service.class)) {
                Service service = (Service) bundle.get("serviceData");
                if (service != null) {
                    serviceDetailFragmentArgs.values.put("serviceData", service);
                    return serviceDetailFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"serviceData\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Service.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"serviceData\" is missing and does not have an android:defaultValue");
    }

    /**
     * Two holders are equal when both have the key or both lack it, and their services are equal;
     * two null services count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ServiceDetailArgs serviceDetailFragmentArgs = (ServiceDetailArgs) obj;
        if (this.values.containsKey("serviceData") != serviceDetailFragmentArgs.values.containsKey("serviceData")) {
            return false;
        }
        return getServiceData() == null ? serviceDetailFragmentArgs.getServiceData() == null : getServiceData().equals(serviceDetailFragmentArgs.getServiceData());
    }

    public Service getServiceData() {
        return (Service) this.values.get("serviceData");
    }

    public int hashCode() {
        // Example: a service that hashes to 5 gives 36; no service gives 31.
        return 31 + (getServiceData() != null ? getServiceData().hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ServiceDetailFragmentArgs{serviceData=");
        sb.append(getServiceData());
        sb.append("}");
        return sb.toString();
    }
}
