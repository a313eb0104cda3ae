// Alias of com.google.android.gms.maps.model.Marker (a final class): holds the real marker.
package n6;

import com.google.android.gms.maps.model.Marker;

public final class b_2 {
    public final Marker marker;

    public b_2(Marker marker) {
        this.marker = marker;
    }
}
