// Stands in for the PayMe wallet SDK's store as its method list reads it (not served by any
// registry): the order being paid, the chosen method, the wallet (PayMe is an outside service, so it
// starts inactive, without KYC and empty) and the button theme in the app's primary colour.
package app.settings;

import android.graphics.drawable.GradientDrawable;

import app.payment.TransactionRecord;

public final class AppSettings {
    public static final Payment payment = new Payment();
    public static final Wallet wallet = new Wallet();
    public static final Theme theme = new Theme();

    private AppSettings() {
    }

    public static final class Order {
        public long amount;
    }

    public static final class Payment {
        public Order order;
        public TransactionRecord selectedMethod;
    }

    public static final class Wallet {
        public boolean isActive;
        public boolean isKyc;
        public long balance;
    }

    public static final class Theme {
        public final Button button = new Button();
    }

    public static final class Button {
        public Object background = new GradientDrawable();
        public Object textColor = "#1565C0";
    }
}
