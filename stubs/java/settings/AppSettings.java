// Stands in for the PayMe wallet SDK's store (not served by any registry): the wallet account, the
// theme, the settings its config query fills in, and the payment in progress. PayMe is an outside
// service, so the account starts with no balance and no KYC.
package settings;

import java.util.ArrayList;

import limits.Bounds;

public final class AppSettings {
    public static final Wallet INSTANCE = new Wallet();
    public static final Instance instance = new Instance();
    public static ThemeSettings theme = instance.theme;
    public static final Config themeSettings = new Config();
    public static final PaymentState paymentState = new PaymentState();
    public static final Session session = new Session();
    public static final State state = new State();
    public static final Account account = new Account();
    public static final PaymentConfig paymentConfig = new PaymentConfig();

    private AppSettings() {
    }

    public static final class Wallet {
        public long balance;
        public boolean kycApproved;
    }

    public static final class Instance {
        public final ThemeSettings theme = new ThemeSettings();
    }

    public static final class Config {
        public int appId;
        public String creditAuthLink;
        public boolean faceImgEnabled;
        public boolean identifyImgEnabled;
        public boolean kycVideoEnabled;
        public boolean scanModuleEnabled;
        public Bounds paymentLimit = new Bounds(10000, 100000000, 0, 0);
        public Bounds paymentPasswordLimit = new Bounds(0, 0, 0, 0);
    }

    public static final class PaymentState {
        public ArrayList visibleServices = new ArrayList();
    }

    public static final class Session {
        public String accountId;
    }

    public static final class State {
        public boolean paymentStarted;
    }

    public static final class Account {
        public String accessToken;
    }

    public static final class PaymentConfig {
        public final Limits amountLimits = new Limits();
        public boolean isProduction;
    }

    public static final class Limits {
        public int min = 10000;
        public int max = 100000000;
    }
}
