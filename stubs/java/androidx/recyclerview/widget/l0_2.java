// Alias of androidx.recyclerview.widget.LinearLayoutManager.SavedState (R8-renamed l0), read from a parcel.
package androidx.recyclerview.widget;

import android.os.Parcel;

public class l0_2 extends LinearLayoutManager.SavedState {
    public l0_2(Parcel in) {
        super(in);
    }
}
