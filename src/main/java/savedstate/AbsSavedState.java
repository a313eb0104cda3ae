/*
 * Base for saved view state that wraps the parent view's state and writes it as a nested
 * Parcelable. EMPTY_STATE means "no parent state": the parcel constructor turns a null read into
 * EMPTY_STATE, and the Parcelable constructor turns EMPTY_STATE back into a null superState.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l3_2;

public abstract class AbsSavedState implements Parcelable {
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new l3_2(3);
    // Marker standing in for a missing parent state.
    public static final AbsSavedStateEmpty EMPTY_STATE = new AbsSavedStateEmpty();
    public final Parcelable superState;

    public AbsSavedState() {
        this.superState = null;
    }

    /**
     * A null argument is rejected. A caller with no parent state passes EMPTY_STATE instead, which
     * is stored as null.
     */
    public AbsSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        parcel.writeParcelable(this.superState, i2);
    }
}
