/*
 * Holds one degree record of six nullable fields and moves it across Android Parcels:
 * writeToParcel flattens the fields in a fixed order, and DegreeCreator rebuilds a Degree by
 * reading them back in that same order, so the two methods must change together. equals and
 * hashCode cover all six fields, so two records match only when every field matches, nulls
 * included.
 */
package app.doctor.profile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Degree implements Parcelable {
    public static final Creator<Degree> CREATOR = new DegreeCreator();
    private final Integer id;
    private final String name;
    private final String issuedDate;
    private final String issuedBy;
    private final String rank;
    private final String statusCode;

    public Degree(Integer id, String name, String issuedDate, String issuedBy, String rank, String statusCode) {
        this.id = id;
        this.name = name;
        this.issuedDate = issuedDate;
        this.issuedBy = issuedBy;
        this.rank = rank;
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "Degree(id=" + this.id + ", name=" + this.name + ", issuedDate=" + this.issuedDate + ", issuedBy=" + this.issuedBy + ", rank=" + this.rank + ", statusCode=" + this.statusCode + ')';
    }

    public final String getIssuedDate() {
        return this.issuedDate;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Degree)) {
            return false;
        }
        Degree degree = (Degree) other;
        return Intrinsics.areEqual(this.id, degree.id) && Intrinsics.areEqual(this.name, degree.name) && Intrinsics.areEqual(this.issuedDate, degree.issuedDate) && Intrinsics.areEqual(this.issuedBy, degree.issuedBy) && Intrinsics.areEqual(this.rank, degree.rank) && Intrinsics.areEqual(this.statusCode, degree.statusCode);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as running*31 plus its hash, with null counting as 0, so a
        // Degree whose six fields are all null hashes to 0.
        Integer num = this.id;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.issuedDate;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.issuedBy;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.rank;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.statusCode;
        return hashCode5 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The nullable id is preceded by a marker int. A null id writes only 0, while id 7 writes
        // 1 then 7, so the reader can tell null apart from a real 0.
        Integer num = this.id;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        // Parcel.writeString accepts null, so the five strings need no marker; they follow the id
        // in the exact order createFromParcel reads them.
        out.writeString(this.name);
        out.writeString(this.issuedDate);
        out.writeString(this.issuedBy);
        out.writeString(this.rank);
        out.writeString(this.statusCode);
    }

    public static final class DegreeCreator implements Creator<Degree> {
        @Override
        public final Degree createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the id marker and value are read
            // before the five strings, matching the write order. A marker of 0 consumes no value
            // int.
            return new Degree(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Degree[] newArray(int size) {
            return new Degree[size];
        }
    }
}
