/*
 * Turns changes of the default network into a stream of Boolean events for each subscriber. Every
 * subscribe call registers its own callback with the system ConnectivityManager and removes it
 * when that subscription is disposed.
 */
package sources;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * R8-merged Observable source. Case 23 (the application's event stream): emits true when the
 * default network becomes available and false when it is lost, until the subscription ends.
 */
public final class EmitterSource implements ObservableOnSubscribe<Object> {
    public final int caseId;
    public final Object captured;

    public EmitterSource(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // captured must be a Context; anything else fails the cast before any callback is
        // registered.
        ConnectivityManager manager = (ConnectivityManager) ((Context) captured).getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                emitter.onNext(Boolean.TRUE);
            }

            @Override
            public void onLost(Network network) {
                emitter.onNext(Boolean.FALSE);
            }
        };
        manager.registerDefaultNetworkCallback(callback);
        // Without this the callback would stay registered and keep calling a finished emitter
        // after disposal.
        emitter.setCancellable(() -> manager.unregisterNetworkCallback(callback));
    }
}
