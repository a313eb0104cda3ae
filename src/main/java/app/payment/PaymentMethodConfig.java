/*
 * Describes one payment method: a fixed name, label, note and icon URL, a writable limit, and two
 * flags, depositable and vietQRAccepted. Each flag is kept in the field a of its own rg.a_2
 * holder. PROPERTIES holds reflective references to those two properties and is built once, when
 * the class loads.
 */
package app.payment;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PaymentMethodConfig {
    public static final KProperty[] PROPERTIES;
    /** The companion object the settings reader names before it builds a config; it holds nothing. */
    public static final Object INSTANCE = new Object();
    public final rg.a_2 depositableState = new rg.a_2();
    public final String iconUrl;
    public final String label;
    public int limit;
    public final String name;
    public final String note;
    public final rg.a_2 vietQRAcceptedState = new rg.a_2();

    static {
        // Index 0 refers to depositable and index 1 to vietQRAccepted; the strings give each
        // property's name and JVM getter signature, where Z marks a boolean return.
        KProperty[] kPropertyArr = new KProperty[2];

        MutablePropertyReference1Impl depositablePropertyAccessor = new MutablePropertyReference1Impl(PaymentMethodConfig.class, "depositable", "getDepositable()Z", 0);
        kPropertyArr[0] = Reflection.mutableProperty1(depositablePropertyAccessor);

        MutablePropertyReference1Impl vietQRAcceptedPropertyAccessor = new MutablePropertyReference1Impl(PaymentMethodConfig.class, "vietQRAccepted", "getVietQRAccepted()Z", 0);
        kPropertyArr[1] = vietQRAcceptedPropertyAccessor;

        PROPERTIES = kPropertyArr;
    }

    public PaymentMethodConfig(String str, String str2, String str3, int i, boolean z, String str4, boolean z2) {
        // This 16 is replaced by the argument i a few lines below, so a constructed config always
        // ends with limit equal to i.
        this.limit = 16;

        // The flags are boxed into the holders, so each holder's a is a non-null Boolean after
        // construction.
        this.depositableState.a = Boolean.valueOf(z); // Initialize with the constructor parameter
        this.vietQRAcceptedState.a = Boolean.valueOf(z2); // Initialize with the constructor parameter

        this.name = str;
        this.limit = i;
        this.label = str2;
        this.note = str3;
        this.iconUrl = str4;
    }
}
