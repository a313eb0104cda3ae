// Alias of com.google.android.gms.maps.model.MarkerOptions (a final class) with its R8 field names:
// a = position, d = icon, e/f = anchor u/v.
package n6;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class c_2 {
    public LatLng a;
    public a_2 d;
    public float e = 0.5F;
    public float f = 1.0F;

    public MarkerOptions toMarkerOptions() {
        MarkerOptions options = new MarkerOptions().position(a).anchor(e, f);
        return d != null ? options.icon(d.descriptor) : options;
    }
}
