// Stands in for the PayMe wallet SDK's store as its payment calls read it: the client, the
// payment in progress and the session token. PayMe is an outside service: no token is held.
package app.state;

public final class AppSettings {
    public static final class Client {
        public String clientId;
        public long appId;
    }

    public static final class Session {
        public String accessToken;
    }

    public static final Client client = new Client();
    public static final PaymentState payment = new PaymentState();
    public static final Session session = new Session();

    private AppSettings() {
    }
}
