// Alias of com.google.android.gms.maps.OnMapReadyCallback (R8-renamed: a = onMapReady).
package l6;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public interface f_2 extends OnMapReadyCallback {
    void a(b_2 map);

    @Override
    default void onMapReady(GoogleMap map) {
        a(new b_2(map));
    }
}
