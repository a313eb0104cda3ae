/*
 * Accepts TLS handshake-completed events and ignores them, so registering it has no effect on the
 * connection.
 */
package unnamed;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

public final class NoOpHandshakeListener implements HandshakeCompletedListener {
	public NoOpHandshakeListener() {
	}

	@Override
	public final void handshakeCompleted(HandshakeCompletedEvent event) {
	}
}
