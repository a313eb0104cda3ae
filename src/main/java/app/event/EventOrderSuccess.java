/*
 * Immutable Parcelable value holding seven strings about a completed order; only serviceType is
 * required and the rest may be null. equals and hashCode compare every field, and writeToParcel
 * writes the fields in constructor order so a parcel can be read back field by field.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment.model.PaymentParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class EventOrderSuccess implements Parcelable {
    /**
     * Reading back is delegated to PaymentParcelCreator; whatever it reads must match the
     * seven-string order written in writeToParcel.
     */
    public static final Parcelable.Creator<EventOrderSuccess> CREATOR = new PaymentParcelCreator(3);
    public final String appointmentTime;
    public final String clinicName;
    public final String customerName;
    public final String orderId;
    public final String serviceName;
    public final String serviceType;
    public final String startDate;

    public EventOrderSuccess(String serviceType, String clinicName, String serviceName, String appointmentTime, String customerName, String orderId, String startDate) {
        // This check makes serviceType the one field that hashCode can dereference without a null
        // guard.
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        this.serviceType = serviceType;
        this.clinicName = clinicName;
        this.serviceName = serviceName;
        this.appointmentTime = appointmentTime;
        this.customerName = customerName;
        this.orderId = orderId;
        this.startDate = startDate;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventOrderSuccess(serviceType=");
        sb.append(this.serviceType);
        sb.append(", clinicName=");
        sb.append(this.clinicName);
        sb.append(", serviceName=");
        sb.append(this.serviceName);
        sb.append(", appointmentTime=");
        sb.append(this.appointmentTime);
        sb.append(", customerName=");
        sb.append(this.customerName);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", startDate=");
        return com.google.android.material.datepicker.f_2.m(sb, this.startDate, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventOrderSuccess)) {
            return false;
        }
        EventOrderSuccess eventOrderSuccess = (EventOrderSuccess) obj;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields that are null on both
        // sides do not break equality.
        if (!Intrinsics.areEqual(this.serviceType, eventOrderSuccess.serviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clinicName, eventOrderSuccess.clinicName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceName, eventOrderSuccess.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentTime, eventOrderSuccess.appointmentTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerName, eventOrderSuccess.customerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, eventOrderSuccess.orderId)) {
            return false;
        }
        return Intrinsics.areEqual(this.startDate, eventOrderSuccess.startDate);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in order, with null contributing 0; for example
        // serviceType "A" (hash 65) with every other field null gives 65 times 31 to the sixth
        // power, which wraps around in int arithmetic.
        int serviceTypeHash = this.serviceType.hashCode() * 31;
        String clinicName = this.clinicName;
        int clinicNameHash = (serviceTypeHash + (clinicName == null ? 0 : clinicName.hashCode())) * 31;
        String serviceName = this.serviceName;
        int serviceNameHash = (clinicNameHash + (serviceName == null ? 0 : serviceName.hashCode())) * 31;
        String appointmentTime = this.appointmentTime;
        int appointmentTimeHash = (serviceNameHash + (appointmentTime == null ? 0 : appointmentTime.hashCode())) * 31;
        String customerName = this.customerName;
        int customerNameHash = (appointmentTimeHash + (customerName == null ? 0 : customerName.hashCode())) * 31;
        String orderId = this.orderId;
        int orderIdHash = (customerNameHash + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String startDate = this.startDate;
        return orderIdHash + (startDate != null ? startDate.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.serviceType);
        parcel.writeString(this.clinicName);
        parcel.writeString(this.serviceName);
        parcel.writeString(this.appointmentTime);
        parcel.writeString(this.customerName);
        parcel.writeString(this.orderId);
        parcel.writeString(this.startDate);
    }
}
