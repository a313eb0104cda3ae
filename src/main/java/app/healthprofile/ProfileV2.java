/*
 * Holds one person's profile as twenty-one nullable fields and passes it between Android
 * components as a Parcelable. The main constructor stores every argument as given, and the mask
 * constructor nulls the chosen arguments first and then delegates to it. equals, hashCode and
 * toString all walk the fields in constructor order. writeToParcel and
 * ProfileV2Creator.createFromParcel must share one order, because a Parcel holds values by
 * position, not by name. Only avatar can change after construction, through setAvatar.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileV2 implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel, so
     * it has to stay public, static and typed to ProfileV2.
     */
    public static final Parcelable.Creator<ProfileV2> CREATOR = new ProfileV2Creator();

    /**
     * This is the only non-final field, so setAvatar can change only this state; equals and
     * hashCode read it, so changing it changes both results for this object.
     */
    private String avatar;

    private final String bloodType;

    private final String contactPhone;

    private final String dob;

    /**
     * Kept as its own string next to dob; inside this class it is read only by toString, equals,
     * hashCode and writeToParcel.
     */
    private final String dobDisplay;

    private final String email;

    private final String fatherName;

    private final String genderCode;

    private final String genderDisplay;

    /**
     * The only field that is not a String. It is a boxed Integer so it can be null, which is why
     * writeToParcel writes a presence flag before it.
     */
    private final Integer id;

    private final String idnumber;

    private final String idnumberIssueBy;

    private final String idnumberIssueDate;

    /**
     * Like dobDisplay, this is carried through toString, equals, hashCode and the parcel, and
     * nothing else in this class reads it.
     */
    private final String idnumberIssueDateDisplay;

    private final String motherName;

    private final String name;

    private final String phone;

    /**
     * Stored separately from phone and contactPhone; this class reads it only when printing,
     * comparing, hashing and parceling.
     */
    private final String phoneDisplay;

    private final String verifiedData;

    private final String sourceRelationCode;

    private final String reverseRelationCode;

    /**
     * Stores each argument unchanged and without checks, so any field may be null; the argument
     * order here is the order every other member of the class follows.
     */
    public ProfileV2(String avatar, String bloodType, String contactPhone, String dob, String dobDisplay, String email, String fatherName, String genderCode, String genderDisplay, Integer id, String idnumber, String idnumberIssueBy, String idnumberIssueDate, String idnumberIssueDateDisplay, String motherName, String name, String phone, String phoneDisplay, String verifiedData, String sourceRelationCode, String reverseRelationCode)  {
        this.avatar = avatar;
        this.bloodType = bloodType;
        this.contactPhone = contactPhone;
        this.dob = dob;
        this.dobDisplay = dobDisplay;
        this.email = email;
        this.fatherName = fatherName;
        this.genderCode = genderCode;
        this.genderDisplay = genderDisplay;
        this.id = id;
        this.idnumber = idnumber;
        this.idnumberIssueBy = idnumberIssueBy;
        this.idnumberIssueDate = idnumberIssueDate;
        this.idnumberIssueDateDisplay = idnumberIssueDateDisplay;
        this.motherName = motherName;
        this.name = name;
        this.phone = phone;
        this.phoneDisplay = phoneDisplay;
        this.verifiedData = verifiedData;
        this.sourceRelationCode = sourceRelationCode;
        this.reverseRelationCode = reverseRelationCode;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ProfileV2(String avatar, String bloodType, String contactPhone, String dob, String dobDisplay, String email, String fatherName, String genderCode, String genderDisplay, Integer id, String idnumber, String idnumberIssueBy, String idnumberIssueDate, String idnumberIssueDateDisplay, String motherName, String name, String phone, String phoneDisplay, String verifiedData, String sourceRelationCode, String reverseRelationCode, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 0, belongs to the n-th argument. For example, mask 3 (1 + 2) nulls
        // avatar and bloodType, and mask 512 nulls only id. Bits above 1048576 have no effect, and
        // the marker argument is never read.
        this((mask & 1) != 0 ? null : avatar, (mask & 2) != 0 ? null : bloodType, (mask & 4) != 0 ? null : contactPhone, (mask & 8) != 0 ? null : dob, (mask & 16) != 0 ? null : dobDisplay, (mask & 32) != 0 ? null : email, (mask & 64) != 0 ? null : fatherName, (mask & 128) != 0 ? null : genderCode, (mask & 256) != 0 ? null : genderDisplay, (mask & 512) != 0 ? null : id, (mask & 1024) != 0 ? null : idnumber, (mask & 2048) != 0 ? null : idnumberIssueBy, (mask & 4096) != 0 ? null : idnumberIssueDate, (mask & 8192) != 0 ? null : idnumberIssueDateDisplay, (mask & 16384) != 0 ? null : motherName, (32768 & mask) != 0 ? null : name, (65536 & mask) != 0 ? null : phone, (131072 & mask) != 0 ? null : phoneDisplay, (262144 & mask) != 0 ? null : verifiedData, (524288 & mask) != 0 ? null : sourceRelationCode, (mask & 1048576) != 0 ? null : reverseRelationCode);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    /**
     * Replaces avatar in place and leaves every other field as it was built.
     */
    public final void setAvatar(String str) {
        this.avatar = str;
    }

    public final String getBloodType() {
        return this.bloodType;
    }

    public final String getContactPhone() {
        return this.contactPhone;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final String getGenderCode() {
        return this.genderCode;
    }

    public final String getIdnumber() {
        return this.idnumber;
    }

    public final String getIdnumberIssueBy() {
        return this.idnumberIssueBy;
    }

    public final String getIdnumberIssueDate() {
        return this.idnumberIssueDate;
    }

    public final String getMotherName() {
        return this.motherName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getReverseRelationCode() {
        return this.reverseRelationCode;
    }

    public final String getSourceRelationCode() {
        return this.sourceRelationCode;
    }

    public final String getVerifiedData() {
        return this.verifiedData;
    }

    /**
     * Prints all twenty-one fields, the display and identity-number fields included, as
     * ProfileV2(avatar=..., ..., reverseRelationCode=...), with null fields printed as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileV2(avatar=");
        sb.append(this.avatar);
        sb.append(", bloodType=");
        sb.append(this.bloodType);
        sb.append(", contactPhone=");
        sb.append(this.contactPhone);
        sb.append(", dob=");
        sb.append(this.dob);
        sb.append(", dobDisplay=");
        sb.append(this.dobDisplay);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", fatherName=");
        sb.append(this.fatherName);
        sb.append(", genderCode=");
        sb.append(this.genderCode);
        sb.append(", genderDisplay=");
        sb.append(this.genderDisplay);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", idnumber=");
        sb.append(this.idnumber);
        sb.append(", idnumberIssueBy=");
        sb.append(this.idnumberIssueBy);
        sb.append(", idnumberIssueDate=");
        sb.append(this.idnumberIssueDate);
        sb.append(", idnumberIssueDateDisplay=");
        sb.append(this.idnumberIssueDateDisplay);
        sb.append(", motherName=");
        sb.append(this.motherName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", phoneDisplay=");
        sb.append(this.phoneDisplay);
        sb.append(", verifiedData=");
        sb.append(this.verifiedData);
        sb.append(", sourceRelationCode=");
        sb.append(this.sourceRelationCode);
        sb.append(", reverseRelationCode=");
        sb.append(this.reverseRelationCode);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Returning 0 says the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Another ProfileV2 is equal only when all twenty-one fields match by Intrinsics.areEqual,
     * where two nulls count as equal; the first field that differs returns false at once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileV2)) {
            return false;
        }
        ProfileV2 profileV2 = (ProfileV2) obj;
        if (!Intrinsics.areEqual(this.avatar, profileV2.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bloodType, profileV2.bloodType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactPhone, profileV2.contactPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dob, profileV2.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dobDisplay, profileV2.dobDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, profileV2.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fatherName, profileV2.fatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genderCode, profileV2.genderCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genderDisplay, profileV2.genderDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, profileV2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idnumber, profileV2.idnumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idnumberIssueBy, profileV2.idnumberIssueBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idnumberIssueDate, profileV2.idnumberIssueDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idnumberIssueDateDisplay, profileV2.idnumberIssueDateDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.motherName, profileV2.motherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, profileV2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, profileV2.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneDisplay, profileV2.phoneDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifiedData, profileV2.verifiedData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceRelationCode, profileV2.sourceRelationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reverseRelationCode, profileV2.reverseRelationCode)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-based polynomial over the same fields, in the same order as equals, with
     * null counting as 0, so equal profiles get equal hashes and int overflow simply wraps. Each
     * field is multiplied by 31 once for every later field. For example, avatar "a" (hash 97) with
     * all other fields null gives 97 times 31 to the 20th power, wrapped to an int.
     */
    @Override
    public int hashCode() {
        String avatar = this.avatar;
        int result = (avatar == null ? 0 : avatar.hashCode()) * 31;
        String bloodType = this.bloodType;
        result = (result + (bloodType == null ? 0 : bloodType.hashCode())) * 31;
        String contactPhone = this.contactPhone;
        result = (result + (contactPhone == null ? 0 : contactPhone.hashCode())) * 31;
        String dob = this.dob;
        result = (result + (dob == null ? 0 : dob.hashCode())) * 31;
        String dobDisplay = this.dobDisplay;
        result = (result + (dobDisplay == null ? 0 : dobDisplay.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String fatherName = this.fatherName;
        result = (result + (fatherName == null ? 0 : fatherName.hashCode())) * 31;
        String genderCode = this.genderCode;
        result = (result + (genderCode == null ? 0 : genderCode.hashCode())) * 31;
        String genderDisplay = this.genderDisplay;
        result = (result + (genderDisplay == null ? 0 : genderDisplay.hashCode())) * 31;
        Integer id = this.id;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        String idnumber = this.idnumber;
        result = (result + (idnumber == null ? 0 : idnumber.hashCode())) * 31;
        String idnumberIssueBy = this.idnumberIssueBy;
        result = (result + (idnumberIssueBy == null ? 0 : idnumberIssueBy.hashCode())) * 31;
        String idnumberIssueDate = this.idnumberIssueDate;
        result = (result + (idnumberIssueDate == null ? 0 : idnumberIssueDate.hashCode())) * 31;
        String idnumberIssueDateDisplay = this.idnumberIssueDateDisplay;
        result = (result + (idnumberIssueDateDisplay == null ? 0 : idnumberIssueDateDisplay.hashCode())) * 31;
        String motherName = this.motherName;
        result = (result + (motherName == null ? 0 : motherName.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String phone = this.phone;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        String phoneDisplay = this.phoneDisplay;
        result = (result + (phoneDisplay == null ? 0 : phoneDisplay.hashCode())) * 31;
        String verifiedData = this.verifiedData;
        result = (result + (verifiedData == null ? 0 : verifiedData.hashCode())) * 31;
        String sourceRelationCode = this.sourceRelationCode;
        result = (result + (sourceRelationCode == null ? 0 : sourceRelationCode.hashCode())) * 31;
        String reverseRelationCode = this.reverseRelationCode;
        return result + (reverseRelationCode == null ? 0 : reverseRelationCode.hashCode());
    }

    /**
     * Writes nine strings, then the id block, then eleven strings. createFromParcel reads them
     * back in exactly this order, so adding, removing or moving a field here needs the same change
     * there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.avatar);
        parcel.writeString(this.bloodType);
        parcel.writeString(this.contactPhone);
        parcel.writeString(this.dob);
        parcel.writeString(this.dobDisplay);
        parcel.writeString(this.email);
        parcel.writeString(this.fatherName);
        parcel.writeString(this.genderCode);
        parcel.writeString(this.genderDisplay);
        // A null id is written as a single 0; otherwise a 1 followed by the value.
        Integer id = this.id;
        // For example, id 42 writes 1 and then 42, and a null id writes only the 0 from this
        // default. An id of 0 writes 1 and then 0, so it reads back as 0, not as null.
        int idValue = 0;
        if (id != null) {
            parcel.writeInt(1);
            idValue = id.intValue();
        }
        parcel.writeInt(idValue);
        parcel.writeString(this.idnumber);
        parcel.writeString(this.idnumberIssueBy);
        parcel.writeString(this.idnumberIssueDate);
        parcel.writeString(this.idnumberIssueDateDisplay);
        parcel.writeString(this.motherName);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.phoneDisplay);
        parcel.writeString(this.verifiedData);
        parcel.writeString(this.sourceRelationCode);
        parcel.writeString(this.reverseRelationCode);
    }

    /**
     * Rebuilds a ProfileV2 from a parcel written by writeToParcel and makes the arrays the
     * Parcelable framework asks for.
     */
    public static final class ProfileV2Creator implements Parcelable.Creator<ProfileV2> {
        @Override
        public final ProfileV2 createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in field order. The id
            // slot reads the presence flag and then reads a second int for the value only when
            // that flag is non-zero.
            return new ProfileV2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Returns an array of size null slots for the framework to fill.
         */
        @Override
        public final ProfileV2[] newArray(int size) {
            return new ProfileV2[size];
        }
    }
}
