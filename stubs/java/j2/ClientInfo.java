// Stands in for the PayMe wallet SDK's registered client info (not served by any registry).
package j2;

public final class ClientInfo {
    private final String data;

    public ClientInfo(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
