/*
 * Immutable Parcelable value holding an int id, an order code string and an optional
 * NotificationData, with value equality over all three fields. writeToParcel and the nested
 * creator share one layout that must stay in step: an int, a string, a 0/1 presence flag, and then
 * the nested NotificationData only when the flag is 1. The mask constructor lets callers
 * substitute defaults field by field before it delegates to the main constructor.
 */
package app.listeners2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.NotificationData;

public final class CallBackData implements Parcelable {
    /**
     * Android looks this static field up to rebuild instances from a Parcel, so it must keep this
     * name and stay public static.
     */
    public static final Parcelable.Creator<CallBackData> CREATOR = new CallBackDataCreator();
    private final int intId;
    private final String orderCode;
    private final NotificationData notificationData;

    public CallBackData(
            int intId,
            String orderCode,
            NotificationData notificationData) {
        this.intId = intId;
        this.orderCode = orderCode;
        this.notificationData = notificationData;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public CallBackData(
            int intId,
            String orderCode,
            NotificationData notificationData,
            int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) keeps orderCode but replaces intId with -1 and
        // notificationData with null; the marker argument is never read.
        this((mask & 1) != 0 ? -1 : intId,
                (mask & 2) != 0 ? "" : orderCode,
                (mask & 4) != 0 ? null : notificationData);
    }

    public int getIntId() {
        return intId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallBackData)) {
            return false;
        } else {
            CallBackData that = (CallBackData) other;
            // Fields are compared in declaration order. Intrinsics.areEqual treats two nulls as
            // equal, which matches the null-as-zero rule in hashCode, so equal objects hash alike.
            if (this.intId != that.intId) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderCode, that.orderCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notificationData, that.notificationData)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Example: intId 2 with both references null gives (2*31+0)*31+0 = 1922.
        int result = intId;
        result = result * 31 + (orderCode == null ? 0 : orderCode.hashCode());
        result = result * 31 + (notificationData == null ? 0 : notificationData.hashCode());
        return result;
    }

    public String toString() {
        return "CallBackData(intId="
                + intId
                + ", orderCode="
                + orderCode
                + ", notificationData="
                + notificationData
                + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(intId);
        out.writeString(orderCode);
        // A flag is written in place of a null object so the reader knows whether nested bytes
        // follow; createFromParcel tests this same int.
        if (notificationData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            notificationData.writeToParcel(out, flags);
        }
    }

    public static final class CallBackDataCreator
            implements Parcelable.Creator<CallBackData> {
        public final CallBackData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the written order:
            // int, string, flag, then the nested data.
            return new CallBackData(parcel.readInt(),
                    parcel.readString(),
                    (parcel.readInt() == 0
                            ? null
                            : NotificationData.CREATOR.createFromParcel(parcel)));
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        public final CallBackData[] newArray(int size) {
            return new CallBackData[size];
        }
    }
}
