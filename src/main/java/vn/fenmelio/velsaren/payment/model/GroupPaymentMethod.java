/*
 * Groups payment methods under a code and a display name, filled from JSON by Gson and copied
 * through an Android Parcel. writeToParcel emits groupCode, groupName, the list size and then each
 * PaymentMethod. Creator.createFromParcel reads them back in that same order, so both sides must
 * change together.
 */
package vn.fenmelio.velsaren.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l6.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GroupPaymentMethod implements Parcelable {

    public static final Parcelable.Creator<GroupPaymentMethod> CREATOR = new Creator();

    @SerializedName("groupCode")
    private final String groupCode;

    @SerializedName("groupName")
    private final String groupName;

    @SerializedName("paymentMethods")
    private final List<PaymentMethod> paymentMethods;

    public static final class Creator implements Parcelable.Creator<GroupPaymentMethod> {
        @Override
        public final GroupPaymentMethod createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String groupCode = parcel.readString();
            String groupName = parcel.readString();
            // This count sets how many PaymentMethod entries follow. With 0 the loop returns an
            // empty list at once, and a negative value makes the ArrayList constructor throw.
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            int index = 0;
            // The loop exits only when index equals size exactly, so it depends on readItem
            // returning the advanced index.
            while (true) {
                if (index == size) {
                    return new GroupPaymentMethod(groupCode, groupName, list);
                }
                // reads the next item into the list and returns the advanced index
                index = ParcelHelper.readItem(PaymentMethod.CREATOR, parcel, list, index, 1);
            }
        }

        @Override
        public final GroupPaymentMethod[] newArray(int i) {
            return new GroupPaymentMethod[i];
        }
    }

    /**
     * All three arguments must be non-null, so a parcel holding a null string makes
     * createFromParcel fail here. The list is stored by reference, and getPaymentMethods returns
     * that same list.
     */
    public GroupPaymentMethod(String groupCode, String groupName, List<PaymentMethod> paymentMethods) {
        Intrinsics.checkNotNullParameter(groupCode, "groupCode");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.paymentMethods = paymentMethods;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.groupCode);
        parcel.writeString(this.groupName);
        // writes the list size and returns an iterator over its items
        Iterator iterator = ParcelHelper.writeSizeAndIterator(this.paymentMethods, parcel);
        while (iterator.hasNext()) {
            ((PaymentMethod) iterator.next()).writeToParcel(parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getGroupCode() {
        return this.groupCode;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final List<PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }
}
