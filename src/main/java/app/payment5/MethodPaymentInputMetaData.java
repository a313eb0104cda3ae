/*
 * A value holder that pairs a list of payment methods with a service type string, giving equality,
 * hashing and a readable toString built from both fields.
 */
package app.payment5;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MethodPaymentInputMetaData {
    public final List listMethod;
    public final String serviceType;

    public MethodPaymentInputMetaData(List list, String str) {
        this.listMethod = list;
        this.serviceType = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MethodPaymentInputMetaData(listMethod=");
        sb.append(this.listMethod);
        sb.append(", serviceType=");
        return com.google.android.material.datepicker.f_2.m(sb, this.serviceType, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodPaymentInputMetaData)) {
            return false;
        }
        MethodPaymentInputMetaData methodPaymentInputMetaData = (MethodPaymentInputMetaData) obj;
        List list = methodPaymentInputMetaData.listMethod;
        // Intrinsics.areEqual is null-safe, so two instances with null fields in the same places
        // compare equal.
        if (!Intrinsics.areEqual(this.listMethod, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceType, methodPaymentInputMetaData.serviceType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences listMethod, so hashCode throws if the list is null. A
        // null serviceType adds 0, and the result is listHash * 31 + serviceHash; for example, 2 *
        // 31 + 5 = 67.
        int hashCode = this.listMethod.hashCode() * 31;
        String str = this.serviceType;
        return hashCode + (str == null ? 0 : str.hashCode());
    }
}
