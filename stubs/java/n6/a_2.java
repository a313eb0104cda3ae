// Alias of com.google.android.gms.maps.model.BitmapDescriptor (a final class): holds the real descriptor.
package n6;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class a_2 {
    public final BitmapDescriptor descriptor;

    public a_2(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
