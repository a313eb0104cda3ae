/*
 * Carries a product, a services int array, a list of photo strings and a question string into the
 * payment screen, and moves them through a Parcel so they can travel as an Intent extra. The
 * constructor rejects null for all four values. writeToParcel and the nested creator must use the
 * same field order: product, services, photos, question.
 */
package app.brivevel.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import vn.fenmelio.velsaren.model.brivevel.BriveVelProduct;
import kotlin.jvm.internal.Intrinsics;

public final class BriveVelPaymentArgs implements Parcelable {
    /**
     * The Android framework uses this creator to rebuild instances, and Parcelable requires a
     * public static field with the name CREATOR.
     */
    public static final Parcelable.Creator<BriveVelPaymentArgs> CREATOR = new BriveVelPaymentArgsCreator();
    private final List<String> photos;
    private final BriveVelProduct product;
    private final String question;
    private final int[] services;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class BriveVelPaymentArgsCreator implements Parcelable.Creator<BriveVelPaymentArgs> {
        @Override // android.os.Parcelable.Creator
        public BriveVelPaymentArgs[] newArray(int size) {
            return new BriveVelPaymentArgs[size];
        }

        @Override // android.os.Parcelable.Creator
        public BriveVelPaymentArgs createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel writes. If either side were reordered, the
            // product's data would reach the int array reader and every later field would be
            // corrupted.
            return new BriveVelPaymentArgs(BriveVelProduct.CREATOR.createFromParcel(parcel), parcel.createIntArray(), parcel.createStringArrayList(), parcel.readString());
        }
    }

    public BriveVelPaymentArgs(BriveVelProduct briveVelProduct, int[] iArr, List<String> list, String str) {
        Intrinsics.checkNotNullParameter(briveVelProduct, "product");
        Intrinsics.checkNotNullParameter(iArr, "services");
        Intrinsics.checkNotNullParameter(list, "photos");
        Intrinsics.checkNotNullParameter(str, "question");
        this.product = briveVelProduct;
        this.services = iArr;
        this.photos = list;
        this.question = str;
    }

    public final List<String> getPhotos() {
        return this.photos;
    }

    public final BriveVelProduct getProduct() {
        return this.product;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final int[] getServices() {
        return this.services;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The product writes its own fields inline first, so they sit in the parcel ahead of the
        // services array.
        this.product.writeToParcel(parcel, i);
        parcel.writeIntArray(this.services);
        parcel.writeStringList(this.photos);
        parcel.writeString(this.question);
    }
}
