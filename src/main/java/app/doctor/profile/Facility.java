/*
 * Holds one facility entry of three strings (faculty, name and period) and moves it across Android
 * Parcels. writeToParcel writes the three strings in that order, and FacilityCreator reads them
 * back in the same order into the constructor. equals compares all three fields.
 */
package app.doctor.profile;

import android.os.Parcel;
import android.os.Parcelable;

import l6.ParcelHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder whose three fields are checked by checkNotNullParameters at construction, so a parcel with a
 * null string here fails on read.
 */
public final class Facility implements Parcelable {
    public static final Creator<Facility> CREATOR = new FacilityCreator();
    private final String faculty;
    private final String name;
    private final String period;

    public Facility(String faculty, String name, String period) {
        // Because createFromParcel also goes through this constructor, the check covers both
        // direct construction and parcel reads. Every getter and writeToParcel can then rely on
        // non-null fields.
        ParcelHelper.checkNotNullParameters(faculty, "faculty", name, "name", period, "period");
        this.faculty = faculty;
        this.name = name;
        this.period = period;
    }

    @Override
    public final int hashCode() {
        // Mixes faculty and name through the shared helper and then adds period's hash. No null
        // checks are needed here because the constructor rejects nulls.
        return this.period.hashCode() + com.google.android.material.datepicker.f_2.f(this.name, this.faculty.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return "Facility(faculty=" + this.faculty + ", name=" + this.name + ", period=" + this.period + ')';
    }

    public final String getFaculty() {
        return this.faculty;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPeriod() {
        return this.period;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Facility)) {
            return false;
        }
        Facility facility = (Facility) other;
        return Intrinsics.areEqual(this.faculty, facility.faculty) && Intrinsics.areEqual(this.name, facility.name) && Intrinsics.areEqual(this.period, facility.period);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order faculty, name, period must match the three readString calls in
        // createFromParcel, which Java evaluates left to right.
        out.writeString(this.faculty);
        out.writeString(this.name);
        out.writeString(this.period);
    }

    public static final class FacilityCreator implements Creator<Facility> {
        @Override
        public final Facility createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Facility(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Facility[] newArray(int size) {
            return new Facility[size];
        }
    }
}
