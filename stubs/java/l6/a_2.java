// Alias of com.google.android.gms.maps.GoogleMap.OnMarkerClickListener (R8-renamed: a = onMarkerClick).
package l6;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public interface a_2 extends GoogleMap.OnMarkerClickListener {
    boolean a(n6.b_2 marker);

    @Override
    default boolean onMarkerClick(Marker marker) {
        return a(new n6.b_2(marker));
    }
}
