// Alias of com.google.android.gms.maps.GoogleMap (a final class): holds the real map
// (a = addMarker, d = moveCamera).
package l6;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class b_2 {
    public final GoogleMap map;

    public b_2(GoogleMap map) {
        this.map = map;
    }

    public Marker a(n6.c_2 options) {
        return map.addMarker(options.toMarkerOptions());
    }

    public void d(CameraUpdate update) {
        map.moveCamera(update);
    }
}
