/*
 * Navigation argument holder for the booking screen: fromBundle copies the single required Service
 * argument out of a Bundle into a private map, and getServiceData reads it back. A missing key or
 * a null value throws IllegalArgumentException, so an instance built this way always holds a
 * non-null Service. Equality and hashing depend only on that Service.
 */
package app.booking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import vn.fenmelio.velsaren.model.Service;

public class ServiceBookingArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle.
     */
    private ServiceBookingArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ServiceBookingArgs fromBundle(@NonNull Bundle bundle) {
        ServiceBookingArgs __result = new ServiceBookingArgs();
        // Set before reading so the Parcelable Service can be rebuilt with this app's classes.
        bundle.setClassLoader(ServiceBookingArgs.class.getClassLoader());
        if (bundle.containsKey("serviceData")) {
            // Guard that Service is Parcelable or Serializable, throwing
            // UnsupportedOperationException before any value is read if it is neither.
            if (!Parcelable.class.isAssignableFrom(Service.class) &&
                    !Serializable.class.isAssignableFrom(Service.class)) {
                throw new UnsupportedOperationException(Service.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
            Service serviceData =
                    (Service) bundle.get("serviceData");
            if (serviceData == null) {
                throw new IllegalArgumentException("Argument \"serviceData\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("serviceData", serviceData);
        } else {
            throw new IllegalArgumentException("Required argument \"serviceData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Service getServiceData() {
        return (Service) arguments.get("serviceData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ServiceBookingArgs that = (ServiceBookingArgs) object;
        // Both sides lack the key only if built outside fromBundle; the Service comparison that
        // follows handles null on either side.
        if (arguments.containsKey("serviceData") != that.arguments.containsKey("serviceData")) {
            return false;
        }
        return getServiceData() == null ? that.getServiceData() == null : getServiceData().equals(that.getServiceData());
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With one field this is 31 plus the Service hash, or 31 when absent.
        result = 31 * result + (getServiceData() != null ? getServiceData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BookingServiceFragmentStepsArgs{"
                + "serviceData=" + getServiceData()
                + "}";
    }
}
