// Stands in for the PayMe wallet SDK's store as its config query reads it (not served by any
// registry): the merchant app id and the domain of the SDK's API.
package app.config;

public final class AppSettings {
    public static final Instance instance = new Instance();
    public static final Config config = new Config();

    private AppSettings() {
    }

    public static final class Instance {
        public int appId;
    }

    public static final class Config {
        public String domain = "http://127.0.0.1:8080/";
    }
}
