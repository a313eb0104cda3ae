// Alias of com.google.android.gms.location.LocationCallback (R8-renamed: a = onLocationAvailability,
// b = onLocationResult).
package k6;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public abstract class d extends LocationCallback {
    public void a(LocationAvailability availability) {
    }

    public void b(LocationResult result) {
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) {
        a(availability);
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        b(result);
    }
}
