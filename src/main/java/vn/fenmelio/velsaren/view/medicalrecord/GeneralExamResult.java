/*
 * Holds one general examination result (conclusion, doctor, id, location, exam date string and
 * year) as an immutable value that can be passed between Android components as a Parcelable.
 * writeToParcel and the nested Creator must use the same field order: conclude, doctor, id,
 * location, mcDate, year. equals, hashCode and toString cover all six fields, so a result that
 * goes through a parcel and back compares equal to the original.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.f_2;

import l6.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralExamResult implements Parcelable {
    /**
     * Android finds this static CREATOR field by its name when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<GeneralExamResult> CREATOR = new Creator();
    private final String conclude;
    private final String doctor;
    private final int id;
    private final String location;
    private final String mcDate;
    private final int year;

    public GeneralExamResult(String str, String str2, int i, String str3, String str4, int i2) {
        // Only doctor, location and mcDate are passed to the null check. conclude is not checked
        // and may be null.
        ParcelHelper.checkNotNullParameters(str2, "doctor", str3, "location", str4, "mcDate");
        this.conclude = str;
        this.doctor = str2;
        this.id = i;
        this.location = str3;
        this.mcDate = str4;
        this.year = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralExamResult)) {
            return false;
        }
        GeneralExamResult generalExamResult = (GeneralExamResult) obj;
        // Intrinsics.areEqual compares nullable strings without throwing, so a null conclude on
        // both sides counts as equal.
        return Intrinsics.areEqual(this.conclude, generalExamResult.conclude) && Intrinsics.areEqual(this.doctor, generalExamResult.doctor) && this.id == generalExamResult.id && Intrinsics.areEqual(this.location, generalExamResult.location) && Intrinsics.areEqual(this.mcDate, generalExamResult.mcDate) && this.year == generalExamResult.year;
    }

    public final String getConclude() {
        return this.conclude;
    }

    public final String getDoctor() {
        return this.doctor;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getMcDate() {
        return this.mcDate;
    }

    public final int getYear() {
        return this.year;
    }

    public int hashCode() {
        String str = this.conclude;
        // A null conclude adds 0 here instead of calling hashCode on null.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        int i2 = (f_2.f(this.doctor, i, 31) + this.id) * 31;
        int f = f_2.f(this.location, i2, 31);
        return f_2.f(this.mcDate, f, 31) + this.year;
    }

    public String toString() {
        return f_2.l(new StringBuilder("GeneralExamResult(conclude=").append(this.conclude)
                .append(", doctor=").append(this.doctor).append(", id=").append(this.id)
                .append(", location=").append(this.location).append(", mcDate=").append(this.mcDate)
                .append(", year="), this.year, ')');
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order Creator.createFromParcel reads them. If two writes
     * were swapped, the doctor string could land in conclude on the reading side. The flags
     * argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.conclude);
        parcel.writeString(this.doctor);
        parcel.writeInt(this.id);
        parcel.writeString(this.location);
        parcel.writeString(this.mcDate);
        parcel.writeInt(this.year);
    }

    public static final class Creator implements Parcelable.Creator<GeneralExamResult> {
        @Override
        public final GeneralExamResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Parcel reads are positional, so the order of constructor arguments here is what maps
            // each value back to its field.
            return new GeneralExamResult(parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final GeneralExamResult[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new GeneralExamResult[size];
        }
    }
}
