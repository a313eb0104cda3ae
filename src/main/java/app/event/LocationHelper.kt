/*
 * Gets one location fix and turns coordinates into an address line. Call isLocationEnabled first,
 * because the GPS state it stores sets the fix's accuracy in requestLocationSettings. That method
 * then checks the device's location settings. Only if they pass does it ask the fused client for a
 * single update, which goes to the constructor's callback. removeLocationUpdates stops that
 * request, and fetchAddressAsync wraps the blocking geocoder lookup in an Observable.
 */
package app.event

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.Observable
import java.io.IOException
import java.util.Locale

class LocationHelper(
    private val context: Context,
    private val locationCallback: LocationCallback
) {
    /**
     * Only isLocationEnabled sets this. It is false until then, which selects balanced-power
     * accuracy.
     */
    private var gpsEnabled = false
    lateinit var request: LocationRequest
    var client: FusedLocationProviderClient? = null

    fun requestLocationSettings(onFailureListener: OnFailureListener){
        client = LocationServices.getFusedLocationProviderClient(context)
        val lr = LocationRequest().apply {
            priority = if(gpsEnabled) LocationRequest.PRIORITY_HIGH_ACCURACY else LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            interval = 5000
            fastestInterval = 1000
            // Allows at most one fix, after which updates stop. Both intervals are in
            // milliseconds.
            numUpdates = 1
        }
        request = lr
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        val task = LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            // Settings are satisfied, so the single update can be requested
            client?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        }
        // Called when the settings check fails, in which case no update is requested.
        task.addOnFailureListener(onFailureListener)
    }

    @Throws(IOException::class)
    fun getAddressFromLocation(latitude: Double, longitude: Double): String? {
        val startTime = System.currentTimeMillis()
        val geocoder = Geocoder(context, Locale.getDefault())
        // Blocking lookup of at most one address. It returns null when the geocoder finds nothing.
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)

        val address = if (addresses != null && addresses.size > 0) {
            addresses[0].getAddressLine(0)
        } else {
            null
        }
        val endTime = System.currentTimeMillis()
        "Fetch Address Time: ${endTime - startTime}".also {  }

        return address
    }
    private val locationManager: LocationManager =
        context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
    fun isLocationEnabled(): Boolean {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gpsEnabled or  locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun fetchAddressAsync(location: LatLng): Observable<String> {
        // The lookup runs when the Observable is subscribed, not here. An IOException reaches
        // subscribers as onError. A null address does too, because RxJava 2 does not accept null
        // as an item.
        return Observable.fromCallable {
            getAddressFromLocation(location.latitude, location.longitude)
        }
    }
    fun removeLocationUpdates() {
        // Does nothing before requestLocationSettings has created the client.
        client?.removeLocationUpdates(locationCallback)
    }
}
