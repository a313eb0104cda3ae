/*
 * Immutable Parcelable payload for the home care dialog: avatar, nurse and experience strings, a
 * service string, optional PaymentMetadata and an optional invId. MessageFactory builds the two
 * shapes the code uses, one with only the nurse fields and one with only service and payment
 * metadata, through the mask constructor that nulls each field whose bit is set. writeToParcel and
 * MessageCreator.createFromParcel share one fixed field order, and equals and hashCode compare all
 * six fields.
 */
package homecare;

import android.os.Parcel;
import android.os.Parcelable;

import app.homecare.payment.PaymentMetadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l6.ParcelHelper;

public final class HomeCareDialogMessage implements Parcelable {
    public static final Creator<HomeCareDialogMessage> CREATOR = new MessageCreator();
    public static final MessageFactory factory = new MessageFactory();
    private final String avatar;
    private final String experience;
    private final Integer invId;
    private final String nurse;
    private final PaymentMetadata paymentMetadata;
    private final String service;

    public static final class MessageFactory {
        private MessageFactory() {
        }

        public MessageFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final HomeCareDialogMessage createForNurse(String str, String str2, String str3) {
            // Mask 56 = 8 + 16 + 32 nulls service, paymentMetadata and invId. The first two
            // arguments are swapped on the way in: str becomes nurse and str2 becomes avatar, with
            // str3 as experience.
            return new HomeCareDialogMessage(str2, str, str3, null, null, null, 56, null);
        }

        public final HomeCareDialogMessage createForService(String str, PaymentMetadata paymentMetadata) {
            // Mask 39 = 1 + 2 + 4 + 32 nulls avatar, nurse, experience and invId, leaving only
            // service and paymentMetadata, so such a message never has an invId.
            return new HomeCareDialogMessage(null, null, null, str, paymentMetadata, null, 39, null);
        }
    }

    public static final class MessageCreator implements Creator<HomeCareDialogMessage> {
        public final HomeCareDialogMessage createFromParcel(Parcel parcel) {
            Integer num = null;
            // The four strings come back in write order avatar, nurse, experience, service;
            // readString returns null for a null that was written, so null strings survive the
            // round trip.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            PaymentMetadata paymentMetadata;
            // Zero marks absent metadata; otherwise PaymentMetadata's own creator reads the bytes
            // its writeToParcel wrote.
            if (parcel.readInt() == 0) {
                paymentMetadata = null;
            } else {
                paymentMetadata = PaymentMetadata.CREATOR.createFromParcel(parcel);
            }
            // A nonzero marker is followed by the int value; a zero marker leaves invId null.
            if (parcel.readInt() != 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            return new HomeCareDialogMessage(readString, readString2, readString3, readString4, paymentMetadata, num);
        }

        public final HomeCareDialogMessage[] newArray(int i) {
            return new HomeCareDialogMessage[i];
        }
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getExperience() {
        return this.experience;
    }

    public final Integer getInvId() {
        return this.invId;
    }

    public final String getNurse() {
        return this.nurse;
    }

    public final PaymentMetadata getPaymentMetadata() {
        return this.paymentMetadata;
    }

    public final String getService() {
        return this.service;
    }

    public HomeCareDialogMessage(String str, String str2, String str3, String str4, PaymentMetadata paymentMetadata, Integer num) {
        this.avatar = str;
        this.nurse = str2;
        this.experience = str3;
        this.service = str4;
        this.paymentMetadata = paymentMetadata;
        this.invId = num;
    }

    public HomeCareDialogMessage(String str, String str2, String str3, String str4, PaymentMetadata paymentMetadata, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8, 16 and 32 null avatar, nurse, experience, service, paymentMetadata and
        // invId in turn; for example i = 63 gives a message with every field null.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4,
                (i & 16) != 0 ? null : paymentMetadata, (i & 32) != 0 ? null : num);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("HomeCareDialogMessage(avatar=");
        sb.append(this.avatar);
        sb.append(", nurse=");
        sb.append(this.nurse);
        sb.append(", experience=");
        sb.append(this.experience);
        sb.append(", service=");
        sb.append(this.service);
        sb.append(", paymentMetadata=");
        sb.append(this.paymentMetadata);
        sb.append(", invId=");
        sb.append(this.invId);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        String str = this.avatar;
        int i = 0;
        // Null fields count as 0 in the 31-multiplier fold, matching equals, which treats two
        // nulls as equal.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.nurse;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.experience;
        hashCode2 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        str = this.service;
        hashCode2 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        PaymentMetadata paymentMetadata = this.paymentMetadata;
        hashCode2 = (hashCode2 + (paymentMetadata == null ? 0 : paymentMetadata.hashCode())) * 31;
        Integer num = this.invId;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode2 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCareDialogMessage)) {
            return false;
        }
        HomeCareDialogMessage other = (HomeCareDialogMessage) obj;
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nurse, other.nurse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.experience, other.experience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, other.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMetadata, other.paymentMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invId, other.invId)) {
            return false;
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.avatar);
        parcel.writeString(this.nurse);
        parcel.writeString(this.experience);
        parcel.writeString(this.service);
        // Each nullable non-string field gets an int presence marker first, matching the checks in
        // createFromParcel.
        if (this.paymentMetadata == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.paymentMetadata.writeToParcel(parcel, i);
        }
        if (this.invId == null) {
            parcel.writeInt(0);
        } else {
            // The reader expects a nonzero marker and then the value, so writeIntWithFlag has to
            // write them in that order.
            ParcelHelper.writeIntWithFlag(parcel, 1, this.invId);
        }
    }
}
