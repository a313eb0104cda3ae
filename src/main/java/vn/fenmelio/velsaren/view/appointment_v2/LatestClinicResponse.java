/*
 * Holds a list of clinics and one separate clinic, and can be passed between Android components as
 * a Parcelable. writeToParcel and the nested creator must stay in lockstep. Each field is an int
 * presence flag followed by its data, the list first and the single clinic second, and both are
 * read back in that order. equals and hashCode compare both fields by value, and a null equals
 * only another null.
 */
package vn.fenmelio.velsaren.view.appointment_v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l6.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.DetailClinic;

public final class LatestClinicResponse implements Parcelable {
    /**
     * The Android framework finds this static field by name when rebuilding instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<LatestClinicResponse> CREATOR = new LatestClinicResponseCreator();
    private final List<DetailClinic> favoriteClinics;
    private final DetailClinic lastClinicOfAppointment;

    /**
     * Either argument may be null, because the parcel format encodes absence for each.
     */
    public LatestClinicResponse(List<DetailClinic> list, DetailClinic detailClinic) {
        this.favoriteClinics = list;
        this.lastClinicOfAppointment = detailClinic;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestClinicResponse)) {
            return false;
        }
        LatestClinicResponse latestClinicResponse = (LatestClinicResponse) obj;
        if (!Intrinsics.areEqual(this.favoriteClinics, latestClinicResponse.favoriteClinics)) {
            return false;
        }
        return Intrinsics.areEqual(this.lastClinicOfAppointment, latestClinicResponse.lastClinicOfAppointment);
    }

    public final List<DetailClinic> getFavoriteClinics() {
        return this.favoriteClinics;
    }

    public final DetailClinic getLastClinicOfAppointment() {
        return this.lastClinicOfAppointment;
    }

    @Override
    public int hashCode() {
        List<DetailClinic> list = this.favoriteClinics;
        // Standard 31-multiplier combination with null counted as 0, so a null list and a null
        // clinic hash to 0.
        int iHashCode = (list != null ? list.hashCode() : 0) * 31;
        DetailClinic detailClinic = this.lastClinicOfAppointment;
        return iHashCode + (detailClinic != null ? detailClinic.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LatestClinicResponse(favoriteClinics=" + this.favoriteClinics + ", lastedClinicLOfAppointment=" + this.lastClinicOfAppointment + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<DetailClinic> list = this.favoriteClinics;
        // A null list is written as a lone 0 flag, and the reader treats any non-zero flag as
        // present.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            // Writes the list header and returns an iterator over the list.
            Iterator iterator = ParcelHelper.startList(parcel, 1, list);
            // The header written by startList must match exactly what createFromParcel reads
            // before the items, or every later read shifts.
            while (iterator.hasNext()) {
                ((DetailClinic) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        DetailClinic detailClinic = this.lastClinicOfAppointment;
        // Same flag scheme: 0 for null, or 1 followed by the clinic's own parcel data.
        if (detailClinic == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            detailClinic.writeToParcel(parcel, flags);
        }
    }

    public static final class LatestClinicResponseCreator implements Parcelable.Creator<LatestClinicResponse> {
        @Override
        public final LatestClinicResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order exactly; any mismatch misreads all following
            // fields.
            int hasList = parcel.readInt();
            ArrayList arrayList = null;
            if (hasList != 0) {
                int size = parcel.readInt();
                // A size of 0 gives an empty list, which is distinct from an absent (null) one.
                arrayList = new ArrayList(size);
                // Each step reads one clinic into the list and returns the next index.
                for (int index = 0; index != size; index = ParcelHelper.readListItem(DetailClinic.CREATOR, parcel, arrayList, index, 1)) {
                }
            }
            // The single clinic's flag is read only after all list items, matching its written
            // position.
            return new LatestClinicResponse(arrayList, parcel.readInt() != 0 ? DetailClinic.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final LatestClinicResponse[] newArray(int size) {
            // The framework uses this to allocate arrays; entries start null.
            return new LatestClinicResponse[size];
        }
    }
}
