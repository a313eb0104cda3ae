// Stands in for the PayMe wallet SDK's store as its KYC and web screens read it (not served by any
// registry): theme, environment and the payment in progress.
package config;

import java.util.ArrayList;

import app.payment.TransactionRecord;

public final class AppSettings {
    public static final ThemeSettings theme = new ThemeSettings();
    public static final Style style = new Style();
    public static final Environment themeSettings = new Environment();
    public static final Session session = new Session();

    private AppSettings() {
    }

    public static final class Style {
        public final ThemeSettings.Style theme = AppSettings.theme.style;
    }

    public static final class Environment {
        /** 0 = development; 1, 2 = sandbox; 3 = production. */
        public int environment;
        public String returnUrlPrefix = "velsaren://payment-return";
    }

    public static final class Session {
        public ArrayList items = new ArrayList();
        public TransactionRecord transaction;
    }
}
