/*
 * Carries one doctor's profile details and moves them across Android Parcels; these details
 * include lists of Facility and Degree records and nested supplier and profile objects.
 * writeToParcel writes sixteen fields in declaration order, and DoctorInfoCreator reads them back
 * in that same order, so any field that is added, removed or reordered must be changed on both
 * sides at once. Nullable boxed values, lists and nested objects each carry a leading int marker
 * so that null survives the trip. Strings rely on writeString, and totalRating, a primitive, is
 * written bare. equals and hashCode cover every field.
 */
package app.doctor.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l6.ParcelHelper;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.doctor.DoctorProfile;
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail;

public final class DoctorInfo implements Parcelable {
    public static final Creator<DoctorInfo> CREATOR = new DoctorInfoCreator();
    private final String avatar;
    private final String name;
    private final String title;
    private final String phone;
    private final String consultingPrice;
    private final Integer yearExperience;
    private final List<Facility> facilities;
    private final String introduction;
    private final List<Degree> degrees;
    private final String provinceCodeDefaultRegisterPvd;
    private final Integer medicalDomainTypeId;
    private final Integer supplierUserMappingId;
    private final MkServiceDetail supplier;
    private final DoctorProfile profile;
    /**
     * avgRating may be null and travels with a presence marker. totalRating is a plain int and
     * always has a value.
     */
    private final Double avgRating;
    private final int totalRating;

    /**
     * The constructor stores the given lists as they are. Later changes to a caller's list
     * therefore show through getDegrees and getFacilities and alter the equals and hashCode
     * results.
     */
    public DoctorInfo(String avatar, String name, String title, String phone, String consultingPrice, Integer yearExperience, List<Facility> facilities, String introduction, List<Degree> degrees, String provinceCodeDefaultRegisterPvd, Integer medicalDomainTypeId, Integer supplierUserMappingId, MkServiceDetail supplier, DoctorProfile profile, Double avgRating, int totalRating) {
        this.avatar = avatar;
        this.name = name;
        this.title = title;
        this.phone = phone;
        this.consultingPrice = consultingPrice;
        this.yearExperience = yearExperience;
        this.facilities = facilities;
        this.introduction = introduction;
        this.degrees = degrees;
        this.provinceCodeDefaultRegisterPvd = provinceCodeDefaultRegisterPvd;
        this.medicalDomainTypeId = medicalDomainTypeId;
        this.supplierUserMappingId = supplierUserMappingId;
        this.supplier = supplier;
        this.profile = profile;
        this.avgRating = avgRating;
        this.totalRating = totalRating;
    }

    @Override
    public String toString() {
        return "DoctorInfo(avatar=" + this.avatar + ", name=" + this.name + ", title=" + this.title + ", phone=" + this.phone + ", consultingPrice=" + this.consultingPrice + ", yearExperience=" + this.yearExperience + ", facilities=" + this.facilities + ", introduction=" + this.introduction + ", degrees=" + this.degrees + ", provinceCodeDefaultRegisterPvd=" + this.provinceCodeDefaultRegisterPvd + ", medicalDomainTypeId=" + this.medicalDomainTypeId + ", supplierUserMappingId=" + this.supplierUserMappingId + ", supplier=" + this.supplier + ", profile=" + this.profile + ", avgRating=" + this.avgRating + ", totalRating=" + this.totalRating + ')';
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Double getAvgRating() {
        return this.avgRating;
    }

    public final List<Degree> getDegrees() {
        return this.degrees;
    }

    public final List<Facility> getFacilities() {
        return this.facilities;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final String getName() {
        return this.name;
    }

    public final MkServiceDetail getSupplier() {
        return this.supplier;
    }

    public final Integer getSupplierUserMappingId() {
        return this.supplierUserMappingId;
    }

    public final int getTotalRating() {
        return this.totalRating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoctorInfo)) {
            return false;
        }
        DoctorInfo doctorInfo = (DoctorInfo) other;
        // The two lists are compared with List.equals, element by element in order. The same
        // Facility or Degree entries in a different order make two DoctorInfo objects unequal. The
        // nested supplier and profile objects use their own equals.
        return Intrinsics.areEqual(this.avatar, doctorInfo.avatar) && Intrinsics.areEqual(this.name, doctorInfo.name) && Intrinsics.areEqual(this.title, doctorInfo.title) && Intrinsics.areEqual(this.phone, doctorInfo.phone) && Intrinsics.areEqual(this.consultingPrice, doctorInfo.consultingPrice) && Intrinsics.areEqual(this.yearExperience, doctorInfo.yearExperience) && Intrinsics.areEqual(this.facilities, doctorInfo.facilities) && Intrinsics.areEqual(this.introduction, doctorInfo.introduction) && Intrinsics.areEqual(this.degrees, doctorInfo.degrees) && Intrinsics.areEqual(this.provinceCodeDefaultRegisterPvd, doctorInfo.provinceCodeDefaultRegisterPvd) && Intrinsics.areEqual(this.medicalDomainTypeId, doctorInfo.medicalDomainTypeId) && Intrinsics.areEqual(this.supplierUserMappingId, doctorInfo.supplierUserMappingId) && Intrinsics.areEqual(this.supplier, doctorInfo.supplier) && Intrinsics.areEqual(this.profile, doctorInfo.profile) && Intrinsics.areEqual(this.avgRating, doctorInfo.avgRating) && this.totalRating == doctorInfo.totalRating;
    }

    @Override
    public final int hashCode() {
        String str = this.avatar;
        // Fields are folded as running*31 plus each hash, with null counting as 0, and totalRating
        // is added last as its raw value. With every nullable field null and totalRating 5, the
        // result is 5.
        int hashCode = ((str == null ? 0 : str.hashCode()) * 31) + (this.name == null ? 0 : this.name.hashCode());
        int hashCode2 = ((this.title == null ? 0 : this.title.hashCode()) + (hashCode * 31)) * 31;
        String str2 = this.phone;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.consultingPrice;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.yearExperience;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        List<Facility> list = this.facilities;
        int hashCode6 = (hashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        String str4 = this.introduction;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        List<Degree> list2 = this.degrees;
        int hashCode8 = (hashCode7 + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str5 = this.provinceCodeDefaultRegisterPvd;
        int hashCode9 = (hashCode8 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num2 = this.medicalDomainTypeId;
        int hashCode10 = (hashCode9 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.supplierUserMappingId;
        int hashCode11 = (hashCode10 + (num3 == null ? 0 : num3.hashCode())) * 31;
        MkServiceDetail mkServiceDetail = this.supplier;
        int hashCode12 = (hashCode11 + (mkServiceDetail == null ? 0 : mkServiceDetail.hashCode())) * 31;
        DoctorProfile doctorProfile = this.profile;
        int hashCode13 = (hashCode12 + (doctorProfile == null ? 0 : doctorProfile.hashCode())) * 31;
        Double d = this.avgRating;
        return ((hashCode13 + (d != null ? d.hashCode() : 0)) * 31) + this.totalRating;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.avatar);
        out.writeString(this.name);
        out.writeString(this.title);
        out.writeString(this.phone);
        out.writeString(this.consultingPrice);
        // A null value writes only 0. Otherwise the helper must emit a nonzero marker followed by
        // the value, because createFromParcel reads one int and reads the value only when that int
        // is not 0.
        Integer num = this.yearExperience;
        if (num == null) {
            out.writeInt(0);
        } else {
            ParcelHelper.writeInteger(out, 1, num.intValue());
        }
        // A null list writes only 0. A present list goes through writeListHeader, and then each
        // element writes its own fields in sequence. The reader expects a nonzero marker, then the
        // element count, then the elements, so the header must produce that layout.
        List<Facility> list = this.facilities;
        if (list == null) {
            out.writeInt(0);
        } else {
            Iterator it = ParcelHelper.writeListHeader(out, 1, list);
            while (it.hasNext()) {
                ((Facility) it.next()).writeToParcel(out, flags);
            }
        }
        // introduction sits between the two lists, so it has to be read between them as well.
        out.writeString(this.introduction);
        List<Degree> list2 = this.degrees;
        if (list2 == null) {
            out.writeInt(0);
        } else {
            Iterator it2 = ParcelHelper.writeListHeader(out, 1, list2);
            while (it2.hasNext()) {
                ((Degree) it2.next()).writeToParcel(out, flags);
            }
        }
        out.writeString(this.provinceCodeDefaultRegisterPvd);
        Integer num2 = this.medicalDomainTypeId;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            ParcelHelper.writeInteger(out, 1, num2.intValue());
        }
        Integer num3 = this.supplierUserMappingId;
        if (num3 == null) {
            out.writeInt(0);
        } else {
            ParcelHelper.writeInteger(out, 1, num3.intValue());
        }
        // Nested Parcelables use an explicit 1 or 0 marker. When present, their own writeToParcel
        // appends their fields inline, and the matching CREATOR on the read side consumes exactly
        // those fields.
        MkServiceDetail mkServiceDetail = this.supplier;
        if (mkServiceDetail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mkServiceDetail.writeToParcel(out, flags);
        }
        DoctorProfile doctorProfile = this.profile;
        if (doctorProfile == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            doctorProfile.writeToParcel(out, flags);
        }
        Double d = this.avgRating;
        if (d == null) {
            out.writeInt(0);
        } else {
            ParcelHelper.writeDouble(out, 1, d.doubleValue());
        }
        // Written last without a marker, so it is consumed by the final readInt call in
        // createFromParcel.
        out.writeInt(this.totalRating);
    }

    public static final class DoctorInfoCreator implements Creator<DoctorInfo> {
        @Override
        public final DoctorInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            // Reads a marker int, and then the value only when the marker is nonzero. A
            // yearExperience of 12 consumes the ints 1 and 12, while a null consumes just 0.
            Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList arrayList = null;
            // A nonzero marker is followed by the element count n. The loop leaves item reading to
            // the helper and stops only when the helper's returned index equals n, so n = 0 reads
            // no elements and yields an empty, non-null list.
            if (parcel.readInt() != 0) {
                int n = parcel.readInt();
                arrayList = new ArrayList(n);
                for (int i = 0; i != n; i = ParcelHelper.readListItem(Facility.CREATOR, parcel, arrayList, i, 1)) {}
            }
            String readString6 = parcel.readString();
            ArrayList arrayList2 = null;
            if (parcel.readInt() != 0) {
                int n2 = parcel.readInt();
                arrayList2 = new ArrayList(n2);
                for (int i2 = 0; i2 != n2; i2 = ParcelHelper.readListItem(Degree.CREATOR, parcel, arrayList2, i2, 1)) {
                }
            }
            // Java evaluates the remaining arguments left to right. The reads inside this
            // constructor call therefore take the province code, the two ids, supplier, profile,
            // average rating and total count in exactly the write order, and moving any argument
            // would shift every later read.
            return new DoctorInfo(readString, readString2, readString3, readString4, readString5, valueOf, arrayList, readString6, arrayList2, parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : MkServiceDetail.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : DoctorProfile.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt());
        }

        @Override
        public final DoctorInfo[] newArray(int size) {
            return new DoctorInfo[size];
        }
    }
}
