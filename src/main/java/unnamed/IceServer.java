/*
 * Carries one ICE server's address and the username and password for it in final fields, set once
 * through the constructor.
 */
package unnamed;

/** A STUN/TURN server the server hands the client for its calls. */
public class IceServer {
    public final String url;
    public final String username;
    public final String password;

    public IceServer(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }
}
