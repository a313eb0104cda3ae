/*
 * Static holder for two shared raw message lists and a primary and secondary socket address.
 */
package unnamed;

import com.milatro.common.SocketAddress;

import java.util.ArrayList;

public abstract class ServerAddresses {

    public static final ArrayList queuedMessages = new ArrayList<>();
    public static final ArrayList sentMessages = new ArrayList<>();

    public static SocketAddress primarySocketAddress;
    public static SocketAddress secondarySocketAddress;
}
