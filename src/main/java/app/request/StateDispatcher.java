/*
 * Fans a state change out to each listener in the owner's set, copying the set under the owner's
 * lock and notifying listeners outside it.
 */
package app.request;

import java.util.ArrayList;
import java.util.Set;

public final class StateDispatcher implements StateListener {
	public final SdpObserver2 owner;

	@Override
	public final void onStateChanged(boolean isActive) {
		ArrayList listeners;
		synchronized (owner) {
			listeners = new ArrayList((Set) owner.cache);
		}
		for (StateListener listener : (ArrayList<StateListener>) listeners) {
			listener.onStateChanged(isActive);
		}
	}

	public StateDispatcher(SdpObserver2 owner) {
		this.owner = owner;
	}
}
