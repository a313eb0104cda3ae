// Alias of androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState (R8-renamed l2), read from a parcel.
package androidx.recyclerview.widget;

import android.os.Parcel;

public class l2_2 extends StaggeredGridLayoutManager.SavedState {
    public l2_2(Parcel in) {
        super(in);
    }
}
