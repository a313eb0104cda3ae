// Alias of androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (R8-renamed k2),
// read from a parcel.
package androidx.recyclerview.widget;

import android.os.Parcel;

public class k2_2 extends StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem {
    public k2_2(Parcel in) {
        super(in);
    }
}
