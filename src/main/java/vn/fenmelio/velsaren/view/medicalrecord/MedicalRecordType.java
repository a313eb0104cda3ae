/*
 * Describes one medical record category as an immutable Parcelable value: id, code, name, an
 * optional parent display name, delete and details flags, an optional medical domain and an
 * optional parent id. MedicalRecordFragment uses parentId to pick top-level types and getName for
 * tab titles. writeToParcel and Creator share one field order, with booleans sent as 1 or 0 and
 * the nullable parentId preceded by a presence flag. equals, hashCode and toString cover all eight
 * fields.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.f_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LayoutInflaterUtils;

public final class MedicalRecordType implements Parcelable {
    public static final Parcelable.Creator<MedicalRecordType> CREATOR = new Creator();
    private final String code;
    private final String displayNameParent;
    private final int id;
    private final boolean isDelete;
    private final boolean isGotDetails;
    private final String medicalDomain;
    private final String name;
    /**
     * Null or 0 marks a top-level type in MedicalRecordFragment's tab filter.
     */
    private final Integer parentId;

    /**
     * code and name must be non-null, or Intrinsics.checkNotNullParameter throws. The other
     * reference fields accept null.
     */
    public MedicalRecordType(int id, String code, String name, String displayNameParent, boolean isDelete, boolean isGotDetails, String medicalDomain, Integer parentId) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
        this.displayNameParent = displayNameParent;
        this.isDelete = isDelete;
        this.isGotDetails = isGotDetails;
        this.medicalDomain = medicalDomain;
        this.parentId = parentId;
    }

    // Default-argument constructor: each mask bit marks an omitted optional argument.
    public MedicalRecordType(int id, String code, String name, String displayNameParent, boolean isDelete, boolean isGotDetails, String medicalDomain, Integer parentId, int mask, DefaultConstructorMarker marker) {
        // Only the five trailing arguments have defaults: bits 0x8 through 0x80 stand for
        // displayNameParent, isDelete, isGotDetails, medicalDomain and parentId in that order. For
        // example, mask 0x80 forces parentId to null, and mask 0xF8 gives null, false, false,
        // null, null.
        this(id, code, name, (mask & 8) != 0 ? null : displayNameParent, (mask & 0x10) != 0 ? false : isDelete,
                (mask & 0x20) != 0 ? false : isGotDetails, (mask & 0x40) != 0 ? null : medicalDomain,
                (mask & 0x80) != 0 ? null : parentId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordType)) {
            return false;
        }
        MedicalRecordType medicalRecordType = (MedicalRecordType) obj;
        // Compares all fields null-safely, so two types that differ only in isDelete are unequal.
        return this.id == medicalRecordType.id && Intrinsics.areEqual(this.code, medicalRecordType.code) && Intrinsics.areEqual(this.name, medicalRecordType.name) && Intrinsics.areEqual(this.displayNameParent, medicalRecordType.displayNameParent) && this.isDelete == medicalRecordType.isDelete && this.isGotDetails == medicalRecordType.isGotDetails && Intrinsics.areEqual(this.medicalDomain, medicalRecordType.medicalDomain) && Intrinsics.areEqual(this.parentId, medicalRecordType.parentId);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getParentId() {
        return this.parentId;
    }

    public int hashCode() {
        int f = f_2.f(this.name, f_2.f(this.code, this.id * 31, 31), 31);
        String str = this.displayNameParent;
        int hashCode = str == null ? 0 : str.hashCode();
        boolean z = this.isDelete;
        int i = 1;
        // Each boolean adds 1 or 0 before the next multiplication by 31. Null strings and a null
        // parentId add 0.
        int i2 = z ? 1 : 0;
        int i3 = (((f + hashCode) * 31) + i2) * 31;
        boolean z2 = this.isGotDetails;
        // i starts at 1 and is reset to 0 only when isGotDetails is false, which gives the same
        // 1/0 encoding as isDelete.
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        int i4 = (i3 + i) * 31;
        String str2 = this.medicalDomain;
        int hashCode2 = (i4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.parentId;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MedicalRecordType(id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", displayNameParent=");
        sb.append(this.displayNameParent);
        sb.append(", isDelete=");
        sb.append(this.isDelete);
        sb.append(", isGotDetails=");
        sb.append(this.isGotDetails);
        sb.append(", medicalDomain=");
        sb.append(this.medicalDomain);
        sb.append(", parentId=");
        return LayoutInflaterUtils.appendAndClose(sb, this.parentId, ')');
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match Creator: id, code, name, displayNameParent, isDelete,
     * isGotDetails, medicalDomain, then the parentId block.
     */
    public void writeToParcel(Parcel parcel, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.displayNameParent);
        // Booleans are written as the ints 1 and 0 and read back with != 0.
        parcel.writeInt(this.isDelete ? 1 : 0);
        parcel.writeInt(this.isGotDetails ? 1 : 0);
        parcel.writeString(this.medicalDomain);
        // A null parent id is written as a single 0; otherwise a 1 flag precedes the value.
        Integer num = this.parentId;
        if (num == null) {
            i2 = 0;
        } else {
            parcel.writeInt(1);
            // For parentId 7 the parcel gets 1 and then 7. The Creator reads the flag first and
            // only then reads the value.
            i2 = num.intValue();
        }
        parcel.writeInt(i2);
    }

    public static final class Creator implements Parcelable.Creator<MedicalRecordType> {
        @Override
        public final MedicalRecordType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If readString returns null for code or name, the constructor's null check throws.
            return new MedicalRecordType(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final MedicalRecordType[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new MedicalRecordType[size];
        }
    }
}
