package app.payment;

import java.util.Objects;

import pg.l_2;
import pg.t_2;

/**
 * Payment method settings; the two boolean flags live in delegate holders listed in PROPERTIES.
 */
public final class PaymentMethodConfig {
    public static final vg.f_2[] PROPERTIES;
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
        // Order matters: index 0 is depositable, index 1 is vietQRAccepted.
        vg.f_2[] kPropertyArr = new vg.f_2[2];

        l_2 depositablePropertyAccessor = new l_2(PaymentMethodConfig.class, "depositable", "getDepositable()Z");
        Objects.requireNonNull(t_2.a);
        kPropertyArr[0] = depositablePropertyAccessor;

        l_2 vietQRAcceptedPropertyAccessor = new l_2(PaymentMethodConfig.class, "vietQRAccepted", "getVietQRAccepted()Z");
        kPropertyArr[1] = vietQRAcceptedPropertyAccessor;

        PROPERTIES = kPropertyArr;
    }

    public PaymentMethodConfig(String str, String str2, String str3, int i, boolean z, String str4, boolean z2) {
        // This default of 16 is always overwritten by the constructor argument below.
        this.limit = 16;

        this.depositableState.a = Boolean.valueOf(z); // Initialize with the constructor parameter
        this.vietQRAcceptedState.a = Boolean.valueOf(z2); // Initialize with the constructor parameter

        this.name = str;
        this.limit = i;
        this.label = str2;
        this.note = str3;
        this.iconUrl = str4;
    }
}
